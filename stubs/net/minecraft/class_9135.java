// Stand-in for Minecraft's PacketCodecs; ints are four bytes here.
package net.minecraft;

import java.util.Map;
import java.util.function.IntFunction;

import io.netty.buffer.ByteBuf;

public interface class_9135 {
    class_9139<ByteBuf, Integer> field_48550 = class_9139.method_56437(ByteBuf::writeInt, ByteBuf::readInt);

    // The size, then each key and value; a map over maxSize is refused both ways
    static <B extends ByteBuf, K, V, M extends Map<K, V>> class_9139<B, M> method_57992(
            IntFunction<? extends M> factory, class_9139<? super B, K> keys, class_9139<? super B, V> values, int maxSize) {
        return class_9139.method_56437((buf, map) -> {
            field_48550.encode(buf, checkSize(map.size(), maxSize));
            map.forEach((k, v) -> {
                keys.encode(buf, k);
                values.encode(buf, v);
            });
        }, buf -> {
            int size = checkSize(field_48550.decode(buf), maxSize);
            M map = factory.apply(size);
            for (int i = 0; i < size; i++) map.put(keys.decode(buf), values.decode(buf));
            return map;
        });
    }

    private static int checkSize(int size, int maxSize) {
        // Throws IllegalStateException here; Minecraft's codecs throw an encoder or decoder
        // exception instead.
        if (size > maxSize) throw new IllegalStateException(size + " elements exceeded max size of: " + maxSize);
        return size;
    }
}
