// Stand-in for the game's widget: a position, a size and a message, drawn as a line in the draw context.
package net.minecraft;

public class class_339 {
    private final String kind;
    private final int x, y, width, height;
    private class_2561 message;

    protected class_339(String kind, int x, int y, int width, int height, class_2561 message) {
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }

    public void render(class_332 context) {
        context.draws.add(toString());
    }

    @Override
    public String toString() {
        return kind + " '" + message + "' at " + x + "," + y + " " + width + "x" + height;
    }
}
