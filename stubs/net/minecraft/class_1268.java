// Stand-in for the game's hand: the one hand that attacks.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND
}
