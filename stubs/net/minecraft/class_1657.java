// Stand-in for Minecraft's Entity, LivingEntity and PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 {
    public final class_1937 world;
    public class_1799 mainHand = class_1799.EMPTY, offHand = class_1799.EMPTY;
    public boolean sneaking;
    public class_239 lookingAt;
    public final List<String> messages = new ArrayList<>(), overlayMessages = new ArrayList<>();

    protected class_1657(class_1937 world) { this.world = world; }
    public boolean method_5715() { return sneaking; }
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) { return lookingAt; }
    public class_1937 method_37908() { return world; }
    public class_5455 method_56673() { return world.method_30349(); }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.MAIN_HAND ? mainHand : offHand; }
    /**
     * Keeps the message text in lists here, whereas Minecraft's players display it or send it to
     * the client.
     */
    public void method_7353(class_2561 message, boolean overlay) { (overlay ? overlayMessages : messages).add(message.getString()); }
}
