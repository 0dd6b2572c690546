// The start: a short example that plays the game's part. It loads the mod as the game does, from
// fabric.mod.json through the loader stand-in, and hands it a world, a player, key presses, ticks and clicks.
package net.minecraft.client.main;

import java.io.IOException;
import java.nio.file.Files;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

/**
 * Unlike the game's entry point, which reads launch options and starts the client, this one
 * ignores its arguments and runs a fixed script.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        System.setProperty(FabricLoader.CONFIG_DIR_PROPERTY, "run/config");
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        loader.getMixinClasses().forEach(mixin -> System.out.println("Mixin loaded: " + mixin.getName()));
        for (class_304 binding : KeyBindingHelper.REGISTERED) {
            System.out.println("Key binding: " + binding.name + ", key " + (char) binding.keyCode
                    + ", category " + binding.category);
        }
        printSettings();

        class_2248 stone = new class_2248("stone", 1.5f);
        class_2248 dirt = new class_2248("dirt", 0.5f);
        class_1937 world = new class_1937(false);
        class_2338 stonePos = new class_2338(0, 64, 0);
        class_2338 dirtPos = new class_2338(1, 64, 0);
        world.setBlockState(stonePos, stone.getDefaultState());
        world.setBlockState(dirtPos, dirt.getDefaultState());

        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        class_1661 inventory = client.field_1724.method_31548();
        inventory.field_7547.set(0, new class_1799(new class_1792("stick", 1.0f, 0)));
        inventory.field_7547.set(3, new class_1799(new class_1792("iron_pickaxe", 6.0f, 250, stone))
                .enchant(class_1893.field_9131, 3));
        inventory.field_7547.set(5, new class_1799(new class_1792("diamond_pickaxe", 8.0f, 1561, stone)));
        inventory.field_7547.set(12, new class_1799(new class_1792("iron_shovel", 6.0f, 250, dirt)));
        printInventory(inventory);

        client.tick();
        attack(client, world, stonePos, "stone");
        attack(client, world, dirtPos, "dirt");

        System.out.println("Pressing B");
        class_304.press(GLFW.GLFW_KEY_B);
        client.tick();
        attack(client, world, stonePos, "stone");
        System.out.println("Pressing B");
        class_304.press(GLFW.GLFW_KEY_B);
        client.tick();

        System.out.println("Pressing V");
        class_304.press(GLFW.GLFW_KEY_V);
        client.tick();
        System.out.println("Open screen: " + client.currentScreen.title);
        class_332 context = new class_332();
        client.currentScreen.method_25394(context, 0, 0, 0);
        context.draws.forEach(draw -> System.out.println("Drawn: " + draw));
        for (class_339 widget : client.currentScreen.widgets) {
            if (widget instanceof class_4185 button && !button.getMessage().toString().equals("Done")) {
                System.out.println("Pressing " + button.getMessage());
                button.press();
                System.out.println("  now " + button.getMessage());
            }
        }
        System.out.println("Ticking the pickaxe box");
        ((class_4286) client.currentScreen.widgets.get(6)).press();
        client.tick();
        printSettings();
        System.out.println("Pressing Done");
        ((class_4185) client.currentScreen.widgets.get(2)).press();
        System.out.println("Open screen: " + client.currentScreen);
    }

    private static void attack(class_310 client, class_1937 world, class_2338 pos, String block) {
        System.out.println("Attacking " + block);
        AttackBlockCallback.EVENT.invoker().interact(client.field_1724, world, class_1268.MAIN_HAND, pos, class_2350.UP);
        printInventory(client.field_1724.method_31548());
    }

    private static void printInventory(class_1661 inventory) {
        System.out.print("Selected slot " + inventory.field_7545 + ";");
        for (int i = 0; i < inventory.field_7547.size(); i++) {
            if (!inventory.method_5438(i).method_7960()) {
                System.out.print(" slot " + i + ": " + inventory.method_5438(i) + ";");
            }
        }
        System.out.println();
    }

    private static void printSettings() throws IOException {
        System.out.println("settings.json: "
                + Files.readString(FabricLoader.getInstance().getConfigDir().resolve("settings.json")));
    }
}
