// Stand-in for the game's enchantment list: the three the mod weighs.
package net.minecraft;

public class class_1893 {
    public static final class_1887 field_9131 = new class_1887("efficiency");
    public static final class_1887 field_9119 = new class_1887("unbreaking");
    public static final class_1887 field_9130 = new class_1887("fortune");
}
