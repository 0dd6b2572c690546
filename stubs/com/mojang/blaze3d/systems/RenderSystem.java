// Stand-in for the game's render system: it keeps the shader and shader colour last set.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.class_5944;

public class RenderSystem {
    public static class_5944 shader;
    public static float[] shaderColor = {1.0f, 1.0f, 1.0f, 1.0f};

    public static void setShader(Supplier<class_5944> program) {
        shader = program.get();
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor = new float[]{red, green, blue, alpha};
    }
}
