// Stand-in for Fabric API's ClientPlayNetworking: send() passes the payload through its codec to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        var codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        var receiver = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(payload.method_56479());
        // Runs the server handler at once on this thread, with no connection, unlike Fabric's
        // send.
        receiver.receive(codec.decode(buf), new ServerPlayNetworking.Context(Runnable::run, class_310.method_1551().field_1724));
    }
}
