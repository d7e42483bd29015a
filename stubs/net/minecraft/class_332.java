// Stand-in for Minecraft's DrawContext.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Records the text and returns x, not the end of the text as Minecraft does.
     */
    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) { drawn.add(text.getString()); return x; }
    public int method_51430(class_327 renderer, class_5481 text, int x, int y, int color, boolean shadow) { return method_51439(renderer, (class_2561) text, x, y, color, shadow); }
}
