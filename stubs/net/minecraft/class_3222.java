// Stand-in for Minecraft's ServerPlayerEntity; one player stands for the client's and the server's.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_1937 world) { super(world); }
}
