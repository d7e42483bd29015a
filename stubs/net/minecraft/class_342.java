// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Predicate;

public class class_342 {
    private String text = "";
    private Predicate<String> predicate = s -> true;
    private Consumer<String> listener = s -> {};

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {}
    public void method_1890(Predicate<String> predicate) { this.predicate = predicate; }
    public void method_1863(Consumer<String> listener) { this.listener = listener; }
    public String method_1882() { return text; }

    /**
     * Ignores any maximum length here; Minecraft's text field trims text to it.
     */
    public void method_1852(String text) {
        if (!predicate.test(text)) return;
        this.text = text;
        listener.accept(text);
    }
}
