/*
 * Shared harness that every test class drives. start runs the mod's main and client entrypoints
 * once per run, with the loader's config folder pointed at a temporary directory. settings writes
 * settings.json and ticks the client, player installs a new client player holding the given
 * stacks, and attack fires the block attack event in a new world. start must come first, since
 * settingsFile resolves against the folder it creates.
 */
package net.valvoro.best_to_mine;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Starts the mod once per test run, as the game does, in a temporary config folder, and sets up
 * each test's settings, player and attacks.
 */
final class TestGame {
    /**
     * Tools are made to mine one of these blocks faster; on any other block the stub item's speed
     * is 1.0.
     */
    static final class_2248 STONE = new class_2248("stone", 1.5f);
    static final class_2248 DIRT = new class_2248("dirt", 0.5f);
    static final class_310 CLIENT = class_310.method_1551();
    private static final class_2338 POS = new class_2338(0, 64, 0);
    /**
     * Null until the first start, which also makes it the once-only guard.
     */
    private static Path configDir;

    static synchronized void start() throws IOException {
        if (configDir == null) {
            configDir = Files.createTempDirectory("best_to_mine");
            // Set before the entrypoints run, so the mod's config folder and settings file land in
            // the temporary directory.
            System.setProperty(FabricLoader.CONFIG_DIR_PROPERTY, configDir.toString());
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }
    }

    static Path settingsFile() {
        return configDir.resolve("settings.json");
    }

    /** Saves these settings, closes any screen and ticks, so the mod reads them. */
    static void settings(int bestOrWorst, int sortMode, boolean pickaxe, boolean axe, boolean shovel) {
        try {
            // Same key layout as DEFAULTS; settings(0, 0, true, true, true) writes exactly that
            // string.
            Files.writeString(settingsFile(), String.format("{\"sort_by:bestOrWorstButtonSelectedIndex\":%d,"
                    + "\"sort_by:sortingModeButtonSelectedIndex\":%d,\"tools_to_swap:swapPickaxeCheckBox\":%b,"
                    + "\"tools_to_swap:swapAxeCheckBox\":%b,\"tools_to_swap:swapShovelCheckBox\":%b}",
                    bestOrWorst, sortMode, pickaxe, axe, shovel));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CLIENT.method_1507(null);
        CLIENT.tick();
    }

    /** Gives the client a new player holding these stacks from slot 0 on; slot 0 is selected. */
    static class_1661 player(class_1799... stacks) {
        // A new player on each call, so no earlier test's inventory carries over; more than 36
        // stacks would overflow the main list.
        CLIENT.field_1724 = new class_746();
        class_1661 inventory = CLIENT.field_1724.method_31548();
        for (int i = 0; i < stacks.length; i++) {
            inventory.field_7547.set(i, stacks[i]);
        }
        return inventory;
    }

    static class_1799 tool(String id, float speed, int durability, class_2248 minesFaster) {
        return new class_1799(new class_1792(id, speed, durability, minesFaster));
    }

    static void attack(class_2248 block, boolean clientSide) {
        attack(CLIENT.field_1724, block, clientSide);
    }

    static void attack(class_1657 player, class_2248 block, boolean clientSide) {
        // A new world for each attack, holding just this block; the flag makes it a client world,
        // where the mod moves nothing.
        class_1937 world = new class_1937(clientSide);
        world.setBlockState(POS, block.getDefaultState());
        // The event's result is dropped; tests judge the swap by the inventory alone.
        AttackBlockCallback.EVENT.invoker().interact(player, world, class_1268.MAIN_HAND, POS, class_2350.UP);
    }
}
