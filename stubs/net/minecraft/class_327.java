// Stand-in for the game's text renderer, handed to screens and widgets.
package net.minecraft;

public class class_327 {
}
