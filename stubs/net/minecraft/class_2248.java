// Stand-in for the game's block: its hardness and the item that places it.
package net.minecraft;

public class class_2248 {
    private final class_1792 item;
    final float hardness;

    public class_2248(String id, float hardness) {
        this.item = new class_1792(id, 1.0f, 0);
        this.hardness = hardness;
    }

    public class_1792 method_8389() {
        return item;
    }

    public class_2680 getDefaultState() {
        return new class_2680(this);
    }
}
