// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import io.netty.buffer.Unpooled;
import io.netty.buffer.WrappedByteBuf;

public class class_9129 extends WrappedByteBuf {
    public class_9129() { super(Unpooled.buffer()); }
}
