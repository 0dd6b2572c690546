// Stand-in for the game's client player: a player whose chat lines are kept and printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_1657 {
    public final List<String> chat = new ArrayList<>();

    public void method_43496(class_2561 message) {
        chat.add(message.toString());
        System.out.println("[chat] " + message);
    }
}
