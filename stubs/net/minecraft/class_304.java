// Stand-in for the game's key binding: pressing its key queues a press, and each check takes one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    public final String name;
    public final int keyCode;
    public final String category;
    private int timesPressed;

    public class_304(String name, class_3675.class_307 type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    public static void press(int keyCode) {
        ALL.stream().filter(binding -> binding.keyCode == keyCode).forEach(binding -> binding.timesPressed++);
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
