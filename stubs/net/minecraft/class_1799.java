// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);
    public final class_1792 item;
    public final int count;
    class_9304 enchantments = class_9304.EMPTY;

    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    public boolean method_31574(class_1792 item) { return !method_7960() && this.item == item; }
    public boolean method_7960() { return item == null || count <= 0; }
}
