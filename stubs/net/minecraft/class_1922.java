// Stand-in for the game's block view: the type a block's hardness is read in.
package net.minecraft;

public interface class_1922 {
}
