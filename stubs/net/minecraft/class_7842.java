// Stand-in for the game's text label: a colour and an alignment.
package net.minecraft;

public class class_7842 extends class_339 {
    private int colour = 0xFFFFFFFF;
    private String alignment = "centre";

    /**
     * The text renderer is ignored here; the game's label keeps it to draw its message.
     */
    public class_7842(int x, int y, int width, int height, class_2561 message, class_327 textRenderer) {
        super("label", x, y, width, height, message);
    }

    public class_7842 method_46438(int colour) {
        this.colour = colour;
        return this;
    }

    public class_7842 method_48596() {
        alignment = "left";
        return this;
    }

    public class_7842 method_48597() {
        alignment = "centre";
        return this;
    }

    @Override
    public String toString() {
        return super.toString() + " colour " + Integer.toHexString(colour) + " aligned " + alignment;
    }
}
