// Stand-in for the game's player inventory: 36 main stacks (0-8 the hotbar) and the selected hotbar slot.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.EMPTY));
    public int field_7545;

    public class_1799 method_5438(int slot) {
        return field_7547.get(slot);
    }

    public class_1799 method_5441(int slot) {
        return field_7547.set(slot, class_1799.EMPTY);
    }

    /**
     * Stores this very stack, where the game stores a copy and empties the given one.
     */
    public boolean method_7367(int slot, class_1799 stack) {
        if (stack.method_7960() || !field_7547.get(slot).method_7960()) {
            return false;
        }
        field_7547.set(slot, stack);
        return true;
    }

    public int method_7395(class_1799 stack) {
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i) == stack) {
                return i;
            }
        }
        return -1;
    }
}
