// Stand-in for the game's item stack: an item, its damage and the enchantments it carries; the empty stack has no item.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);
    private final class_1792 item;
    private int damage;
    final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1799 enchant(class_1887 enchantment, int level) {
        enchantments.put(enchantment, level);
        return this;
    }

    public void method_7974(int damage) {
        this.damage = damage;
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return item.method_7841();
    }

    public boolean method_7960() {
        return item == null;
    }

    public class_1792 method_7909() {
        return item;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : item + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}
