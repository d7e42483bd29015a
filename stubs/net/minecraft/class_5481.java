// Stand-in for Minecraft's OrderedText; here a line is a Text.
package net.minecraft;

public interface class_5481 {}
