// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.Map;

public class class_1937 implements class_1922 {
    public static final class_2248 AIR = new class_2248(class_4970.class_2251.method_9637());
    public final boolean field_9236;
    private final Map<class_2338, class_2680> blocks;
    private final class_5455 registries;

    public class_1937(boolean isClient, Map<class_2338, class_2680> blocks, class_5455 registries) {
        this.field_9236 = isClient;
        this.blocks = blocks;
        this.registries = registries;
    }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, AIR.method_9564()); }
    public boolean method_22347(class_2338 pos) { return method_8320(pos).method_27852(AIR); }
    public boolean method_8501(class_2338 pos, class_2680 state) { return blocks.put(pos, state) != state; }
    public class_5455 method_30349() { return registries; }
}
