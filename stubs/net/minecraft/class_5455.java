// Stand-in for Minecraft's DynamicRegistryManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5455 {
    public final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<E>> key) {
        if (!registries.containsKey(key)) throw new IllegalStateException("Missing registry: " + key.value());
        return (class_2378<E>) registries.get(key);
    }
}
