// Stand-in for the game's item: an id, a mining speed on the blocks it is made for, a max durability.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final String id;
    private final float miningSpeed;
    private final int maxDurability;
    private final List<class_2248> minesFaster;

    public class_1792(String id, float miningSpeed, int maxDurability, class_2248... minesFaster) {
        this.id = id;
        this.miningSpeed = miningSpeed;
        this.maxDurability = maxDurability;
        this.minesFaster = List.of(minesFaster);
    }

    public float method_7865(class_1799 stack, class_2680 state) {
        return minesFaster.contains(state.method_26204()) ? miningSpeed : 1.0f;
    }

    public int method_7841() {
        return maxDurability;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public String toString() {
        return id;
    }
}
