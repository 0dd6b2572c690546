// Stand-in for the game's block state: its block and that block's hardness.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public float method_26214(class_1922 world, class_2338 pos) {
        return block.hardness;
    }
}
