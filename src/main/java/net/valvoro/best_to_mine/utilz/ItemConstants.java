/*
 * Maps three specific enchantments to fixed integer factors and gives every other enchantment a
 * factor of 1.
 */
package net.valvoro.best_to_mine.utilz;

import net.minecraft.class_1887;
import net.minecraft.class_1893;

public class ItemConstants {


    public static final class ToolsEnchantmentsFactors {
        public static final int EFFICIENCY = 3;
        public static final int UNBREAKING = 3;
        public static final int FORTUNE = 2;


        /**
         * Checks with equals against three enchantment fields in turn. For example, field_9130
         * yields 2, and any unlisted enchantment yields the neutral factor 1.
         */
        public static int getEnchantmentFactor(class_1887 enchantment){
            if(enchantment.equals(class_1893.field_9131)) return EFFICIENCY;
            if(enchantment.equals(class_1893.field_9119)) return UNBREAKING;
            if(enchantment.equals(class_1893.field_9130)) return FORTUNE;
            return 1;
        }
    }
}
