// Stand-in for Minecraft's Identifier.
package net.minecraft;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public record class_2960(String method_12836, String method_12832) {
    public static final class_9139<ByteBuf, class_2960> field_48267 = class_9139.method_56437((buf, id) -> {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        class_9135.field_48550.encode(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> {
        String[] parts = buf.readCharSequence(class_9135.field_48550.decode(buf), StandardCharsets.UTF_8).toString().split(":", 2);
        return method_60655(parts[0], parts[1]);
    });

    /**
     * Takes any namespace and path here; Minecraft's Identifier rejects characters outside its
     * allowed set.
     */
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
    public String toString() { return method_12836 + ":" + method_12832; }
}
