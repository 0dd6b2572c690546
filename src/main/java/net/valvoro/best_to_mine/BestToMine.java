package net.valvoro.best_to_mine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.valvoro.best_to_mine.screen.ModSettingsScreen;
import net.valvoro.best_to_mine.settings.GetModSettings;
import net.valvoro.best_to_mine.utilz.ItemConstants;
import net.minecraft.class_1269;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point. It registers the key bindings, the block-attack handler and a per-tick settings
 * refresh. The order in onInitialize puts key registration before the tick handler that polls
 * those keys.
 */
public class BestToMine implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("best_to_mine");
    public static final String MOD_ID = "best_to_mine";
    /**
     * 1 means swapping is on and 0 means off. The toggle key only ever moves between these two
     * values, and the mod starts switched on.
     */
    int modState = 1;

    private class_304 turnOnOffKeyBinding;
    private class_304 openSettingsKeyBinding;

    ModSettingsScreen modSettingsScreen;


    /**
     * Index i pairs with toolsSuffixes[i] and with the settings screen's checkboxes: 0 pickaxe, 1
     * axe, 2 shovel. It is replaced from the settings on every client tick.
     */
    Boolean[] checkBoxesStates = new Boolean[3];
    /**
     * [0] is the ranking direction: 0 keeps the highest score, anything else keeps the lowest. [1]
     * is the sort mode: 0 all qualities, 1 durability, 2 mining speed, anything else enchantments.
     */
    Integer[] sortByIndexes = new Integer[2];
    /**
     * These are matched as substrings of the item's string form, so their order must stay pickaxe,
     * axe, shovel to line up with checkBoxesStates.
     */
    String[] toolsSuffixes = new String[]{"_pickaxe", "_axe", "_shovel"};

    @Override
    public void onInitialize() {
        registerKeyBindings();
        giveBestTool();
        tick();
    }

    private void giveBestTool() {
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            // Nothing happens while the mod is toggled off. The handler returns the same result
            // whether or not a swap happened, so the attack itself goes ahead unchanged.
            if (!world.field_9236 && modState == 1) {
                class_1661 inventory = player.method_31548(); // Get the player's inventory

                // Get the block being broken
                class_2680 blockState = world.method_8320(pos);

                // Find the best tool to break the block
                class_1799 bestTool = getBestToolForBlock(blockState, world, pos, inventory);

                // If a best tool was found, search for it in the player's inventory
                if (bestTool != null) {
                    // bestTool is a stack from the attacking player's inventory; find its slot there.
                    int bestToolSlot = inventory.method_7395(bestTool);
                    // If the best tool is not already in the selected slot and the item in the selected slot isn't the best tool, then swap it to that slot
                    if (inventory.field_7545 != bestToolSlot && bestTool.method_7909() != inventory.method_5438(inventory.field_7545).method_7909()) {
                        // Swap: the held stack is written into the tool's slot first, then the
                        // tool into the selected slot. The held stack has to be read before the
                        // selected slot is overwritten, or it would be lost.
                        inventory.method_5441(bestToolSlot);
                        inventory.method_7367(bestToolSlot, inventory.method_5438(inventory.field_7545));
                        inventory.method_5441(inventory.field_7545);
                        inventory.method_7367(inventory.field_7545, bestTool);
                    }


                }
            }
            return class_1269.field_5811;
        });
    }

    /**
     * Settings are re-read every tick, so changes saved by the settings screen take effect on the
     * next tick without a restart.
     */
    private void tick() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            keyBindingsActions(client);
            checkBoxesStates = GetModSettings.getToolsToSwapValues();
            sortByIndexes = GetModSettings.getSortByValues();
        });
    }

    private void keyBindingsActions(class_310 client) {
        modSettingsScreen = new ModSettingsScreen(class_2561.method_43470("Settings"));
        // The while loop drains every queued press, so two presses inside one tick toggle twice
        // and leave the state unchanged.
        while (turnOnOffKeyBinding.method_1436()) {
            assert client.field_1724 != null;
            if (modState == 0) {
                modState++;
                client.field_1724.method_43496(class_2561.method_43470("§eBest to Mine §fis now Turned §aOn!"));
            } else {
                modState = 0;
                client.field_1724.method_43496(class_2561.method_43470("§eBest to Mine §fis now Turned §cOff!"));
            }
        }
        // Each queued press opens the screen built just above, so the screen always starts from a
        // fresh instance.
        while (openSettingsKeyBinding.method_1436()) {
            assert client != null;
            class_310.method_1551().method_1507(modSettingsScreen);
        }
    }


    /**
     * B toggles the mod and V opens settings. Both appear under the "Best To Mine" category in the
     * controls menu.
     */
    private void registerKeyBindings() {
        // Register the mod's key bindings
        turnOnOffKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("Turn On/Off Mod", class_3675.class_307.field_1668, GLFW.GLFW_KEY_B, "Best To Mine"));
        openSettingsKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("Open Mod Settings", class_3675.class_307.field_1668, GLFW.GLFW_KEY_V, "Best To Mine"));

    }

    /**
     * Collects candidates from the attacking player's field_7547 stacks whose speed on this block is
     * above 1 and whose item name contains an enabled tool suffix, then ranks them by the sort
     * settings. It returns null when no stack qualifies, which leaves the inventory untouched.
     */
    private class_1799 getBestToolForBlock(class_2680 blockState, class_1922 world, class_2338 blockPos, class_1661 inventory) {
        // Initialize the best tool value to a large number
        float bestToolHardness = Float.MAX_VALUE;
        float bestToolValue = 0;

        class_1799 bestTool = null;

        List<class_1799> bestTools = new ArrayList<>();

        // Loop through the player's inventory slots
        for (class_1799 itemStack : inventory.field_7547) {
            // Check if the slot is empty
            if (itemStack.method_7960()) {
                // Empty slots are never candidates.
                continue;
            }

            // Get the item from the slot
            class_1792 item = itemStack.method_7909();

            blockState.method_26214(world, blockPos);
            // The threshold of 1 drops items that mine this block no faster than the baseline. The
            // same value is used later as miningSpeedMultiplier.
            if (item.method_7865(blockState.method_26204().method_8389().method_7854(), blockState) > 1 && item.method_7865(blockState.method_26204().method_8389().method_7854(), blockState) < bestToolHardness) {
                // The break after the first matching suffix means a stack is added at most once.
                for (int i = 0; i < checkBoxesStates.length; i++) {
                    if (checkBoxesStates[i]) {
                        if (String.valueOf(itemStack.method_7909()).contains(toolsSuffixes[i])) {
                            bestTools.add(itemStack);
                            break;
                        }
                    }
                }
            }
        }

        System.out.println(bestTools);
        // The first candidate (i == 0) seeds bestToolValue and bestTool. A later one replaces it
        // only on a strictly greater score (Best) or strictly smaller score (Worst), so ties keep
        // the earlier inventory slot.
        for (int i = 0; i < bestTools.size(); i++) {

            class_1799 itemStack = bestTools.get(i);
            class_1792 itemInSlot = itemStack.method_7909();
            int enchantmentsImportance = 0;

            // Get the enchantments and their levels for the tool in the current slot
            Map<class_1887, Integer> enchantments = class_1890.method_8222(itemStack);

            // Loop through the enchantments and add up their weighted levels
            for (class_1887 enchantment : enchantments.keySet()) {
                // importance is the enchantment's factor times its level
                int enchantmentFactor = ItemConstants.ToolsEnchantmentsFactors.getEnchantmentFactor(enchantment);
                // Factor times level. For example, a factor of 2 at level 3 adds 6.
                enchantmentsImportance += enchantmentFactor * enchantments.get(enchantment);
            }
            float miningSpeedMultiplier;
            float toolsRemainDurability;
            float total;
            miningSpeedMultiplier = itemInSlot.method_7865(blockState.method_26204().method_8389().method_7854(), blockState);
            // Remaining durability scaled down by 10. For example, 250 uses left contribute 25.0.
            toolsRemainDurability = (itemStack.method_7936() - itemStack.method_7919()) / 10f;
            //if sort by is set on all qualities
            if (sortByIndexes[1] == 0) {
                // Example: speed 8 plus durability term 25 plus enchantment score 6 gives a total
                // of 39.
                total = miningSpeedMultiplier + toolsRemainDurability + enchantmentsImportance;

                if (sortByIndexes[0] == 0) {
                    if (i == 0) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                    if (total > bestToolValue) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                } else {
                    if (i == 0) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                    if (total < bestToolValue) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                }


                // if sort by is set to durability

            } else if (sortByIndexes[1] == 1) {
                total = toolsRemainDurability;

                if (sortByIndexes[0] == 0) {
                    if (i == 0) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                    if (total > bestToolValue) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                } else {
                    if (i == 0) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                    if (total < bestToolValue) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                }


                // if sort by is set to mining speed

            } else if (sortByIndexes[1] == 2) {

                total = miningSpeedMultiplier;
                if (sortByIndexes[0] == 0) {
                    if (i == 0) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                    if (total > bestToolValue) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                } else {
                    if (i == 0) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                    if (total < bestToolValue) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                }


                // if sort by is set to enchantments
            } else {

                // The integer enchantment score is widened to float so it compares against
                // bestToolValue.
                total = enchantmentsImportance;

                if (sortByIndexes[0] == 0) {
                    if (i == 0) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                    if (total > bestToolValue) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                } else {
                    if (i == 0) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                    if (total < bestToolValue) {
                        bestToolValue = total;
                        bestTool = itemStack;
                    }
                }
            }
        }
        return bestTool;
    }
}
