// Stand-in for the game's server: the loadWorld method that the mod's mixin targets.
package net.minecraft.server;

public class MinecraftServer {
    protected void loadWorld() {
    }
}
