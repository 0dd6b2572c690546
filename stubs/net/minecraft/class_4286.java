// Stand-in for the game's tick box and its builder: a press flips the tick.
package net.minecraft;

public class class_4286 extends class_339 {
    private boolean checked;

    class_4286(class_2561 message, int x, int y, boolean checked) {
        // The size is fixed at 20 by 20 and the text renderer goes unused, unlike the game's tick
        // box, which widens to fit its message.
        super("checkbox", x, y, 20, 20, message);
        this.checked = checked;
    }

    public static class_8931 method_54787(class_2561 message, class_327 textRenderer) {
        return new class_8931(message);
    }

    public boolean method_20372() {
        return checked;
    }

    public void press() {
        checked = !checked;
    }

    @Override
    public String toString() {
        return super.toString() + (checked ? " ticked" : " not ticked");
    }

    public static class class_8931 {
        private final class_2561 message;
        private boolean checked;
        private int x, y;

        class_8931(class_2561 message) {
            this.message = message;
        }

        public class_8931 method_54794(boolean checked) {
            this.checked = checked;
            return this;
        }

        public class_8931 method_54789(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public class_4286 method_54788() {
            return new class_4286(message, x, y, checked);
        }
    }
}
