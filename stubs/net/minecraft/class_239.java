// Stand-in for Minecraft's HitResult and its Type (field_1332: BLOCK).
package net.minecraft;

public interface class_239 {
    class_240 method_17783();

    enum class_240 { MISS, field_1332 }
}
