// Stand-in for the game's action result: only the pass result that the mod returns.
package net.minecraft;

public enum class_1269 {
    field_5811
}
