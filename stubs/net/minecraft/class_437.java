// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public final List<Object> children = new ArrayList<>();
    protected int field_22789, field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {}
    protected void method_25426() {}
    protected void method_37067() { children.clear(); }
    protected <T> T method_37063(T widget) { children.add(widget); return widget; }
    public void method_25419() { class_310.method_1551().method_1507(null); }
    /**
     * Draws nothing here, not even the added widgets, which Minecraft's screen renders.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}
    public boolean method_25421() { return true; }
}
