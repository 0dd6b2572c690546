/*
 * Drives the mod end to end through the TestGame harness. The loader reads fabric.mod.json for the
 * entrypoints and the mixin, key presses and chat go through client ticks, and swaps follow block
 * attack events on a player's inventory. Before every test the shared game is started, and only
 * the first start does any work. Then settings.json is rewritten to best, sort mode 0 and all
 * three tool kinds ticked, and a tick lets the mod read it. Settings files are compared as parsed
 * JSON, so key order and spacing don't matter.
 */
package net.valvoro.best_to_mine;

import static net.valvoro.best_to_mine.TestGame.CLIENT;
import static net.valvoro.best_to_mine.TestGame.STONE;
import static net.valvoro.best_to_mine.TestGame.attack;
import static net.valvoro.best_to_mine.TestGame.player;
import static net.valvoro.best_to_mine.TestGame.settings;
import static net.valvoro.best_to_mine.TestGame.tool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.server.MinecraftServer;
import net.valvoro.best_to_mine.mixin.BestToMineMixin;
import net.valvoro.best_to_mine.screen.ModSettingsScreen;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.Inject;

/** One test for each job the mod does, through the entrypoints and events the game hands it. */
class BestToMineJobsTest {
    /**
     * The file the client initializer writes when none exists; it holds the same values that
     * start() saves through settings(0, 0, true, true, true).
     */
    static final String DEFAULTS = "{\"sort_by:bestOrWorstButtonSelectedIndex\":0,\"sort_by:sortingModeButtonSelectedIndex\":0,"
            + "\"tools_to_swap:swapPickaxeCheckBox\":true,\"tools_to_swap:swapAxeCheckBox\":true,\"tools_to_swap:swapShovelCheckBox\":true}";

    @BeforeEach
    void start() throws Exception {
        TestGame.start();
        // Rewriting the file each time stops one test's saved edits, such as the screen presses
        // below, from ruling the next test.
        settings(0, 0, true, true, true);
    }

    @Test
    void fabricModJsonLoadsTheEntrypointsAndTheMixin() throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        assertInstanceOf(BestToMine.class, loader.getEntrypoints("main", ModInitializer.class).get(0));
        assertInstanceOf(BestToMineClient.class, loader.getEntrypoints("client", ClientModInitializer.class).get(0));
        assertInstanceOf(BestToMineDataGenerator.class, loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).get(0));
        // Exactly one mixin class across every mixin config that fabric.mod.json names.
        assertEquals(List.of(BestToMineMixin.class), loader.getMixinClasses());
        // Only the first target of the init handler's @Inject is checked: getDeclaredMethod looks
        // it up as a no-argument method of MinecraftServer and throws NoSuchMethodException if the
        // name doesn't match, failing the test.
        String target = BestToMineMixin.class.getDeclaredMethod("init", org.spongepowered.asm.mixin.injection.callback.CallbackInfo.class)
                .getAnnotation(Inject.class).method()[0];
        MinecraftServer.class.getDeclaredMethod(target);
    }

    @Test
    void initRegistersBothKeyBindings() {
        // The list is static and filled by the single start of the run, so the count of 2 holds
        // only while nothing else registers bindings; the toggle key B comes before the settings
        // key V.
        List<class_304> bindings = KeyBindingHelper.REGISTERED;
        assertEquals(2, bindings.size());
        assertEquals("Turn On/Off Mod", bindings.get(0).name);
        assertEquals(GLFW.GLFW_KEY_B, bindings.get(0).keyCode);
        assertEquals("Open Mod Settings", bindings.get(1).name);
        assertEquals(GLFW.GLFW_KEY_V, bindings.get(1).keyCode);
        assertTrue(bindings.stream().allMatch(binding -> binding.category.equals("Best To Mine")));
    }

    @Test
    void clientInitWritesDefaultSettingsOnlyWhenNoneExist() throws Exception {
        // The loader builds a fresh instance, and calling it again after start shows that the
        // write depends only on whether the file exists.
        ClientModInitializer client = FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).get(0);
        Files.delete(TestGame.settingsFile());
        client.onInitializeClient();
        assertEquals(JsonParser.parseString(DEFAULTS), JsonParser.parseString(Files.readString(TestGame.settingsFile())));

        Files.writeString(TestGame.settingsFile(), "{\"kept\":true}");
        client.onInitializeClient();
        // Compared as a raw string, so the existing file must be left byte for byte, not just
        // equal after reparsing.
        assertEquals("{\"kept\":true}", Files.readString(TestGame.settingsFile()));
    }

    @Test
    void attackSwapsTheBestToolIntoTheSelectedSlot() {
        class_1799 stick = new class_1799(new class_1792("stick", 1.0f, 0));
        class_1799 pickaxe = tool("iron_pickaxe", 6.0f, 250, STONE);
        class_1661 inventory = player(stick, pickaxe);
        // The two stacks trade places: the pickaxe lands in selected slot 0 and the stick goes to
        // slot 1.
        attack(STONE, false);
        assertSame(pickaxe, inventory.method_5438(0));
        assertSame(stick, inventory.method_5438(1));
        // In a single player game the attack comes from the server's player, who has its own inventory.
        class_1657 serverPlayer = new class_1657();
        class_1799 serverPickaxe = tool("iron_pickaxe", 6.0f, 250, STONE);
        serverPlayer.method_31548().field_7547.set(1, serverPickaxe);
        // The swap follows the player handed to the event, not the client's player set up by
        // player().
        attack(serverPlayer, STONE, false);
        assertSame(serverPickaxe, serverPlayer.method_31548().method_5438(0));
    }

    @Test
    void bestRankedStackIsChosen() {
        // Diamond beats wooden on both speed (8 to 2) and durability (1561 to 59), so under sort
        // mode 0 it wins.
        class_1661 inventory = player(class_1799.EMPTY, tool("wooden_pickaxe", 2.0f, 59, STONE), tool("diamond_pickaxe", 8.0f, 1561, STONE));
        attack(STONE, false);
        assertEquals("diamond_pickaxe", inventory.method_5438(0).method_7909().toString());
    }

    @Test
    void onlyTickedToolKindsAreCandidates() {
        // Pickaxes are unticked, so although the sword and the diamond pickaxe both outscore the
        // golden axe, only the axe is a candidate.
        settings(0, 0, false, true, true);
        class_1799 axe = tool("golden_axe", 2.0f, 32, STONE);
        class_1661 inventory = player(class_1799.EMPTY, tool("diamond_sword", 9.0f, 1561, STONE), tool("diamond_pickaxe", 8.0f, 1561, STONE), axe);
        attack(STONE, false);
        assertSame(axe, inventory.method_5438(0));
    }

    @Test
    void bTogglesTheModAndSaysSoInChat() {
        class_1799 pickaxe = tool("iron_pickaxe", 6.0f, 250, STONE);
        class_1661 inventory = player(class_1799.EMPTY, pickaxe);
        // The press is only queued; the tick that follows is where the mod takes it and flips its
        // on state, here from on to off.
        class_304.press(GLFW.GLFW_KEY_B);
        CLIENT.tick();
        attack(STONE, false);
        assertSame(pickaxe, inventory.method_5438(1));
        // With the mod off the pickaxe stayed in slot 1; the second press turns it back on, which
        // also leaves the shared state as the test found it.
        class_304.press(GLFW.GLFW_KEY_B);
        CLIENT.tick();
        attack(STONE, false);
        assertSame(pickaxe, inventory.method_5438(0));
        assertEquals(List.of("§eBest to Mine §fis now Turned §cOff!", "§eBest to Mine §fis now Turned §aOn!"), CLIENT.field_1724.chat);
    }

    @Test
    void vOpensTheSettingsScreen() {
        player();
        class_304.press(GLFW.GLFW_KEY_V);
        CLIENT.tick();
        assertInstanceOf(ModSettingsScreen.class, CLIENT.currentScreen);
    }

    @Test
    void settingsScreenShowsEditsAndSavesTheSettings() throws Exception {
        // Worst, sort mode 2, and only the axe ticked, so every control starts away from its
        // default.
        settings(1, 2, false, true, false);
        CLIENT.method_1507(new ModSettingsScreen(net.minecraft.class_2561.method_43470("Settings")));
        // Widgets 0 and 1 are the best-or-worst and sort mode buttons, 2 closes the screen, and 6
        // to 8 are the pickaxe, axe and shovel boxes.
        class_4185 bestOrWorst = (class_4185) CLIENT.currentScreen.widgets.get(0);
        class_4185 sortMode = (class_4185) CLIENT.currentScreen.widgets.get(1);
        assertEquals("Worst", bestOrWorst.getMessage().toString());
        assertEquals("Mining Speed", sortMode.getMessage().toString());
        assertEquals(List.of(false, true, false), CLIENT.currentScreen.widgets.subList(6, 9).stream()
                .map(box -> ((class_4286) box).method_20372()).toList());

        bestOrWorst.press();
        // Sort mode steps from 2 to 3 (Enchantment), then wraps to 0 (All Qualities) on the next
        // press.
        sortMode.press();
        assertEquals("Enchantment", sortMode.getMessage().toString());
        sortMode.press();
        ((class_4286) CLIENT.currentScreen.widgets.get(6)).press();
        // After the tick the file holds best, mode 0, pickaxe and axe ticked and shovel still off:
        // the defaults with only the shovel flipped.
        CLIENT.tick();
        assertEquals("Best", bestOrWorst.getMessage().toString());
        assertEquals("All Qualities", sortMode.getMessage().toString());
        assertEquals(JsonParser.parseString(DEFAULTS.replace("swapShovelCheckBox\":true", "swapShovelCheckBox\":false")),
                JsonParser.parseString(Files.readString(TestGame.settingsFile())));

        class_332 context = new class_332();
        // The recording context keeps each draw as a string; the item slot texture is the last
        // thing drawn.
        CLIENT.currentScreen.method_25394(context, 0, 0, 0);
        assertEquals("texture best_to_mine:textures/gui/item_slots.png (256x256) at 200,65 from 0,0 256x256",
                context.draws.get(context.draws.size() - 1));
        ((class_4185) CLIENT.currentScreen.widgets.get(2)).press();
        assertNull(CLIENT.currentScreen);
    }

    @Test
    void aSavedSettingRulesTheNextSwap() {
        class_1661 inventory = player(class_1799.EMPTY, tool("wooden_pickaxe", 2.0f, 59, STONE), tool("diamond_pickaxe", 8.0f, 1561, STONE));
        // Counts this process's open descriptors through Linux's /proc, so a tick that reads
        // settings.json without closing it shows as one more.
        int openFiles = new File("/proc/self/fd").list().length;
        CLIENT.tick();
        assertEquals(openFiles, new File("/proc/self/fd").list().length, "a tick's settings reads leave no file open");
        class_304.press(GLFW.GLFW_KEY_V);
        CLIENT.tick();
        ((class_4185) CLIENT.currentScreen.widgets.get(0)).press();
        // The press switched best to worst; this tick lets the mod take up the saved value before
        // the attack, so the weaker wooden pickaxe is chosen.
        CLIENT.tick();
        attack(STONE, false);
        assertEquals("wooden_pickaxe", inventory.method_5438(0).method_7909().toString());
    }
}
