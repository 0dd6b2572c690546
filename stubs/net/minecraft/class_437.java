// Stand-in for the game's screen: a title, the widgets it adds, its tick, close and render.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 title;
    public final List<class_339> widgets = new ArrayList<>();
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void method_25393() {
    }

    public void method_25419() {
        // Closing leaves no screen here; with no world loaded, the game's client opens its title
        // screen instead.
        class_310.method_1551().method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        widgets.forEach(widget -> widget.render(context));
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.draws.add("background");
    }
}
