// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    /**
     * A repeated key overwrites the earlier entry here; Minecraft's registries throw on a
     * duplicate key.
     */
    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        registry.byId.put(key.value(), entry);
        registry.ids.put(entry, key.value());
        return entry;
    }

    public T method_63535(class_2960 id) { return byId.get(id); }
    public class_6880<T> method_47983(T entry) { return new class_6880<>(method_10221(entry), entry); }
    public Stream<T> method_10220() { return byId.values().stream(); }
    public class_2960 method_10221(T entry) { return ids.get(entry); }
}
