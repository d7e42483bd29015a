// Stand-in for Minecraft's Enchantment; its name is a translation.
package net.minecraft;

public record class_1887(int method_8183) {}
