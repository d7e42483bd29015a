// Stand-in for Minecraft's ItemEnchantmentsComponent.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The game's builder skips levels below 1 and caps at 255; this doesn't.
 */
public record class_9304(Map<class_6880<class_1887>, Integer> levels) {
    public static final class_9304 EMPTY = new class_9304(Map.of());

    public String toString() { return levels.entrySet().stream().map(e -> e.getKey().id() + "=" + e.getValue()).toList().toString(); }

    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;

        public class_9305(class_9304 existing) { levels = new LinkedHashMap<>(existing.levels); }
        // Keeps the higher of the old and the new level
        public void method_57550(class_6880<class_1887> enchantment, int level) { levels.merge(enchantment, level, Math::max); }
        public class_9304 method_57549() { return new class_9304(new LinkedHashMap<>(levels)); }
    }
}
