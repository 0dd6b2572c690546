// Stand-in for the game's direction: the one side a block is attacked from.
package net.minecraft;

public enum class_2350 {
    UP
}
