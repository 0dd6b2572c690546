// Stand-in for the game's client: its player, the open screen and the client tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_437 currentScreen;
    private final class_327 textRenderer = new class_327();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) {
            screen.field_22793 = textRenderer;
            screen.widgets.clear();
            screen.method_25426();
        }
    }

    public void tick() {
        if (currentScreen != null) {
            currentScreen.method_25393();
        }
        // Only the end-of-tick event fires here; with Fabric API, the game's client tick also
        // fires the start-of-tick event.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
