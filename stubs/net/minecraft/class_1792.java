// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    public final int maxCount;

    public class_1792(class_1793 settings) { maxCount = settings.maxCount; }
    /**
     * Always false, unlike Minecraft's, which glints enchanted stacks.
     */
    public boolean method_7886(class_1799 stack) { return false; }
    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {}
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        public class_1793 method_63686(class_5321<class_1792> key) { return this; }
    }

    public interface class_9635 {}
}
