/*
 * Lets the player edit the tool-swap settings held in one JSON object obtained from
 * GetModSettings. On init it allocates the state arrays, loads that object into the button indexes
 * and checkbox states, and then builds widgets seeded from those values, so the load must come
 * first. A button click cycles its index, stores it in the object and relabels the button. The
 * tick override copies every checkbox back into the object and hands the whole object to
 * GetModSettings.changeSettingsFile. Rendering draws a slot texture over the standard screen.
 */
package net.valvoro.best_to_mine.screen;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.systems.RenderSystem;

import net.valvoro.best_to_mine.BestToMine;
import net.valvoro.best_to_mine.settings.GetModSettings;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_757;
import net.minecraft.class_7842;

public class ModSettingsScreen extends class_437 {
    /**
     * Texture in the mod's namespace, drawn by the render override as a 256 by 256 region at 200,
     * 65.
     */
    public static final class_2960 SLOTS_TEXTURE = new class_2960(BestToMine.MOD_ID, "textures/gui/item_slots.png");
    class_4185 bestOrWorstButton;
    class_4185 sortingModeButton;
    class_4185 doneButton;
    /**
     * Indexed by bestOrWorstButtonSelectedIndex: in the tool ranking, 0 keeps the highest-scoring
     * candidate and 1 keeps the lowest.
     */
    private final String[] bestOrWorstButtonValues = {"Best", "Worst"};
    /**
     * Order matters, because the stored index picks the ranking score: 0 sums speed, durability
     * and enchantments, 1 uses durability, 2 uses mining speed and 3 uses enchantments.
     */
    private final String[] sortingModeButtonValues = {"All Qualities", "Durability", "Mining Speed", "Enchantment"};
    /**
     * Loaded from settings and used directly as an index into the label array, so a stored value
     * outside 0 to 1 makes addButtons throw.
     */
    private int bestOrWorstButtonSelectedIndex;
    private int sortingModeButtonSelectedIndex;

    class_7842 generalSettingsText;
    class_7842 sortByText;
    class_7842 toolsToSwapText;
    class_4286 swapPickaxeCheckBox;
    class_4286 swapAxeCheckBox;
    class_4286 swapShovelCheckBox;

    Boolean[] checkBoxesStates;
    Integer[] sortByIndexes;

    /**
     * Shared by the click handlers and the tick override, which change it in place before it is
     * saved.
     */
    JsonObject settings;

    public ModSettingsScreen(class_2561 title) {
        super(title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        checkBoxesStates = new Boolean[3];
        sortByIndexes = new Integer[2];

        // Must run after the arrays above are allocated, since it writes into checkBoxesStates,
        // and before the widget builders, which read the values it fills.
        setVariablesFromSettings();
        addButtons();
        addLabels();
        addCheckBoxes();
    }

    private void addButtons() {
        bestOrWorstButton = new class_4185.class_7840(class_2561.method_43470(bestOrWorstButtonValues[bestOrWorstButtonSelectedIndex]),
                        (button) -> {
                            // Toggles between 0 and 1, then stores the new value and relabels; for
                            // example, 0 becomes 1 and the button then reads Worst.
                            if (bestOrWorstButtonSelectedIndex == 0) {
                                bestOrWorstButtonSelectedIndex++;
                            } else {
                                bestOrWorstButtonSelectedIndex = 0;
                            }
                            settings.addProperty("sort_by:bestOrWorstButtonSelectedIndex", bestOrWorstButtonSelectedIndex);
                            bestOrWorstButton.method_25355(class_2561.method_43470(bestOrWorstButtonValues[bestOrWorstButtonSelectedIndex]));
                        }
                ).method_46434(170, 40, 70, 20).method_46431();

        sortingModeButton = class_4185.method_46430(class_2561.method_43470(sortingModeButtonValues[sortingModeButtonSelectedIndex]), (button) -> {
            // Cycles through all four modes: 0, 1 and 2 step up, and 3 wraps to 0, so a click
            // while Enchantment is shown brings back All Qualities.
            if (sortingModeButtonSelectedIndex <= 2) {
                sortingModeButtonSelectedIndex++;
            } else {
                sortingModeButtonSelectedIndex = 0;
            }
            settings.addProperty("sort_by:sortingModeButtonSelectedIndex", sortingModeButtonSelectedIndex);
            sortingModeButton.method_25355(class_2561.method_43470(sortingModeButtonValues[sortingModeButtonSelectedIndex]));
        }).method_46434(265, 40, 80, 20).method_46431();

        // Done only calls method_25419; saving to the file happens in the tick override, not here.
        doneButton = class_4185.method_46430(class_2561.method_43470("Done"), (button) -> method_25419()).method_46434(130, 100, 170, 20).method_46431();

        method_37063(bestOrWorstButton);
        method_37063(sortingModeButton);
        method_37063(doneButton);
    }

    private void addLabels() {
        // Both gray labels sit at x 100, on the button row (y 40) and on the checkbox row (y 70).
        sortByText = new class_7842(100, 40, 100, 20, class_2561.method_43470("Sort By"), field_22793).method_46438(0xFFA0A0A0);
        sortByText.method_48596();

        toolsToSwapText = new class_7842(100, 70, 100, 20, class_2561.method_43470("Tools to Swap:"), field_22793).method_46438(0xFFA0A0A0);
        toolsToSwapText.method_48596();
        generalSettingsText = new class_7842(160, 10, 100, 20, class_2561.method_43470("General Settings:"), field_22793).method_46438(0xFFFFFF00);

        generalSettingsText.method_48597();

        method_37063(sortByText);
        method_37063(toolsToSwapText);
        method_37063(generalSettingsText);
    }

    private void addCheckBoxes() {
        // The checkboxes carry no text and sit 60 pixels apart; their order, 0 pickaxe, 1 axe, 2
        // shovel, matches the tool suffixes the ranking checks.
        swapPickaxeCheckBox = class_4286.method_54787(class_2561.method_43470(""), field_22793)
                .method_54794(checkBoxesStates[0]).method_54789(175, 70).method_54788();

        swapAxeCheckBox = class_4286.method_54787(class_2561.method_43470(""), field_22793)
                .method_54794(checkBoxesStates[1]).method_54789(235, 70).method_54788();

        swapShovelCheckBox = class_4286.method_54787(class_2561.method_43470(""), field_22793)
                .method_54794(checkBoxesStates[2]).method_54789(295, 70).method_54788();

        method_37063(swapPickaxeCheckBox);
        method_37063(swapAxeCheckBox);
        method_37063(swapShovelCheckBox);
    }

    @Override
    public void method_25393() {
        super.method_25393();
        // Rebuilds both arrays from the widgets on every call, but writes only the checkbox states
        // into settings here, because the buttons already stored their indexes when clicked.
        sortByIndexes[0] = bestOrWorstButtonSelectedIndex;
        sortByIndexes[1] = sortingModeButtonSelectedIndex;
        if (swapPickaxeCheckBox.method_20372()) {
            settings.addProperty("tools_to_swap:swapPickaxeCheckBox", true);
            checkBoxesStates[0] = true;
        } else {
            settings.addProperty("tools_to_swap:swapPickaxeCheckBox", false);
            checkBoxesStates[0] = false;
        }
        if (swapAxeCheckBox.method_20372()) {
            settings.addProperty("tools_to_swap:swapAxeCheckBox", true);
            checkBoxesStates[1] = true;
        } else {
            settings.addProperty("tools_to_swap:swapAxeCheckBox", false);
            checkBoxesStates[1] = false;
        }
        if (swapShovelCheckBox.method_20372()) {
            settings.addProperty("tools_to_swap:swapShovelCheckBox", true);
            checkBoxesStates[2] = true;
        } else {
            settings.addProperty("tools_to_swap:swapShovelCheckBox", false);
            checkBoxesStates[2] = false;
        }
        // Hands over the whole object on every call, whether or not anything changed.
        GetModSettings.changeSettingsFile(settings);
    }

    private void setVariablesFromSettings() {
        settings = GetModSettings.getSettingsFile();
        // All five keys must be present: Gson's get returns null for a missing key, and the getAs
        // call on that null then throws.
        bestOrWorstButtonSelectedIndex = settings.get("sort_by:bestOrWorstButtonSelectedIndex").getAsInt();
        sortingModeButtonSelectedIndex = settings.get("sort_by:sortingModeButtonSelectedIndex").getAsInt();
        checkBoxesStates[0] = settings.get("tools_to_swap:swapPickaxeCheckBox").getAsBoolean();
        checkBoxesStates[1] = settings.get("tools_to_swap:swapAxeCheckBox").getAsBoolean();
        checkBoxesStates[2] = settings.get("tools_to_swap:swapShovelCheckBox").getAsBoolean();
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);

        // Runs after the default background and leaves the shader color at opaque white for what
        // is drawn next.
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Drawn after the superclass render, so the slot texture lies over whatever that call
        // drew.
        context.method_25302(SLOTS_TEXTURE, 200, 65, 0, 0, 256, 256);
    }
}
