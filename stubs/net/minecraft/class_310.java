// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_3222 field_1724;
    public class_1937 field_1687;
    public class_437 currentScreen;

    public static class_310 method_1551() { return INSTANCE; }

    // Opens a screen in a 427x240 scaled window; null closes it
    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen == null) return;
        screen.field_22789 = 427;
        screen.field_22790 = 240;
        screen.field_22793 = new class_327();
        screen.method_25426();
    }
}
