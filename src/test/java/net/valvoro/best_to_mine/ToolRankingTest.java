/*
 * Pins down the ranking rules behind a swap: each best or worst choice with each sort mode, ties,
 * how durability and enchantments count, and the cases where nothing moves. Each test saves its
 * settings and gives a fresh player candidate stacks, usually behind an empty or weaker selected
 * slot 0. It then attacks stone or dirt and reads what ended up in slot 0.
 */
package net.valvoro.best_to_mine;

import static net.valvoro.best_to_mine.TestGame.DIRT;
import static net.valvoro.best_to_mine.TestGame.STONE;
import static net.valvoro.best_to_mine.TestGame.attack;
import static net.valvoro.best_to_mine.TestGame.player;
import static net.valvoro.best_to_mine.TestGame.settings;
import static net.valvoro.best_to_mine.TestGame.tool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.valvoro.best_to_mine.utilz.ItemConstants.ToolsEnchantmentsFactors;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The rules and branches the swap rests on. */
class ToolRankingTest {
    @BeforeEach
    void start() throws Exception {
        TestGame.start();
        settings(0, 0, true, true, true);
    }

    private static List<class_1799> held(class_1661 inventory) {
        // Four slots cover every stack these tests place.
        return inventory.field_7547.subList(0, 4);
    }

    /**
     * Scores: fast 12 speed, 10 durability, no enchantment (22 in all); tough 4, 200, unbreaking 1
     * = 3 (207); enchanted 6, 50, efficiency 5 = 15 (71).
     */
    @ParameterizedTest
    @CsvSource({"0, 0, tough", "1, 0, fast", "0, 1, tough", "1, 1, fast", "0, 2, fast", "1, 2, tough",
            "0, 3, enchanted", "1, 3, fast"})
    void eachSortModeKeepsTheHighestOrTheLowestScore(int bestOrWorst, int sortMode, String expected) {
        // Tracing mode 2: the speeds are 12, 6 and 4, so best is fast and worst is tough; in mode
        // 3 the unenchanted fast pickaxe scores 0 and is the worst.
        settings(bestOrWorst, sortMode, true, true, true);
        class_1661 inventory = player(class_1799.EMPTY, tool("fast_pickaxe", 12.0f, 100, STONE),
                tool("tough_pickaxe", 4.0f, 2000, STONE).enchant(class_1893.field_9119, 1),
                tool("enchanted_pickaxe", 6.0f, 500, STONE).enchant(class_1893.field_9131, 5));
        attack(STONE, false);
        assertEquals(expected + "_pickaxe", inventory.method_5438(0).method_7909().toString());
    }

    @Test
    void tiesKeepTheEarlierSlot() {
        for (int bestOrWorst = 0; bestOrWorst < 2; bestOrWorst++) {
            // Equal stats under both best and worst: the stack in slot 1 must win over the one in
            // slot 2.
            settings(bestOrWorst, 0, true, true, true);
            class_1799 first = tool("first_pickaxe", 6.0f, 250, STONE);
            class_1661 inventory = player(class_1799.EMPTY, first, tool("second_pickaxe", 6.0f, 250, STONE));
            attack(STONE, false);
            assertSame(first, inventory.method_5438(0));
        }
    }

    @Test
    void durabilityCountsTheUsesLeft() {
        settings(0, 1, true, true, true);
        class_1799 worn = tool("worn_pickaxe", 6.0f, 250, STONE);
        // 200 damage on 250 leaves 50 uses against the fresh pickaxe's 250. If only max durability
        // counted, the two would tie and the earlier, worn one would stay, as
        // tiesKeepTheEarlierSlot shows.
        worn.method_7974(200);
        class_1799 fresh = tool("fresh_pickaxe", 6.0f, 250, STONE);
        class_1661 inventory = player(class_1799.EMPTY, worn, fresh);
        attack(STONE, false);
        assertSame(fresh, inventory.method_5438(0));
    }

    @Test
    void enchantmentFactorsWeighEfficiencyUnbreakingFortuneAndOthers() {
        assertEquals(3, ToolsEnchantmentsFactors.getEnchantmentFactor(class_1893.field_9131));
        assertEquals(3, ToolsEnchantmentsFactors.getEnchantmentFactor(class_1893.field_9119));
        assertEquals(2, ToolsEnchantmentsFactors.getEnchantmentFactor(class_1893.field_9130));
        settings(0, 3, true, true, true);
        class_1661 inventory = player(class_1799.EMPTY,
                tool("fortune_pickaxe", 6.0f, 250, STONE).enchant(class_1893.field_9130, 2),
                tool("silky_pickaxe", 6.0f, 250, STONE).enchant(new class_1887("silk_touch"), 5));
        // Speed and durability match, so the enchantment alone decides: fortune gives 2 × 2 = 4,
        // and silk touch at level 5 must weigh more than 0.8 a level to win.
        attack(STONE, false);
        assertEquals("silky_pickaxe", inventory.method_5438(0).method_7909().toString());
    }

    @Test
    void nothingMovesInAClientWorldOrWhenNoStackQualifies() {
        List<class_1799> before = List.of(class_1799.EMPTY, tool("iron_pickaxe", 6.0f, 250, STONE), tool("slow_shovel", 1.0f, 250, DIRT),
                tool("iron_hoe", 6.0f, 250, DIRT));
        class_1661 inventory = player(before.toArray(class_1799[]::new));
        // A client world: the iron pickaxe qualifies, yet nothing moves.
        attack(STONE, true);
        // The stub stack has no equals, so this list comparison checks that the very same stacks
        // stay in the same slots.
        assertEquals(before, held(inventory));
        // On dirt the shovel's speed is 1.0, as for any item on a block it isn't made for, and the
        // hoe is none of the three ticked kinds; no swap follows.
        attack(DIRT, false);
        assertEquals(before, held(inventory));
    }

    @Test
    void nothingMovesWhenTheBestToolIsHeld() {
        List<class_1799> before = List.of(tool("diamond_pickaxe", 8.0f, 1561, STONE), tool("iron_pickaxe", 6.0f, 250, STONE),
                class_1799.EMPTY, class_1799.EMPTY);
        class_1661 inventory = player(before.toArray(class_1799[]::new));
        // The diamond pickaxe is already selected and beats the iron one.
        attack(STONE, false);
        assertEquals(before, held(inventory));
    }

    @Test
    void anEmptyHandTakesTheToolAndLeavesItsSlotEmpty() {
        class_1799 pickaxe = tool("iron_pickaxe", 6.0f, 250, STONE);
        class_1661 inventory = player(class_1799.EMPTY, pickaxe);
        attack(STONE, false);
        // The pickaxe and the empty stack trade places, leaving slot 1 empty.
        assertEquals(List.of(pickaxe, class_1799.EMPTY), inventory.field_7547.subList(0, 2));
    }
}
