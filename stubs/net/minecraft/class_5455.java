// Stand-in for Minecraft's DynamicRegistryManager.
package net.minecraft;

import java.util.HashMap;

public class class_5455 extends HashMap<class_5321<?>, class_2378<?>> {
    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<E>> key) {
        if (!containsKey(key)) throw new IllegalStateException("Missing registry: " + key.value());
        return (class_2378<E>) get(key);
    }
}
