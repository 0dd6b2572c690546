// Stand-in for the game's shader program, known by its name.
package net.minecraft;

public record class_5944(String name) {
}
