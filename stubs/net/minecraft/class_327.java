// Stand-in for Minecraft's TextRenderer.
package net.minecraft;

import java.util.List;

public class class_327 {
    /**
     * Never wraps here: the whole text stays one line, unlike Minecraft, which splits at the
     * width.
     */
    public List<class_5481> method_1728(class_2561 text, int width) { return List.of(text); }
    public int method_27525(class_2561 text) { return text.getString().length() * 6; }
}
