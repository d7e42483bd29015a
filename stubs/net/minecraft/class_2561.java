// Stand-in for Minecraft's Text and MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public record class_2561(String content, boolean translatable, List<class_2561> siblings) implements class_5481 {
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static class_2561 method_43470(String literal) { return new class_2561(literal, false, new ArrayList<>()); }
    public static class_2561 method_43471(String key) { return new class_2561(key, true, new ArrayList<>()); }
    public static class_2561 method_43473() { return method_43470(""); }
    /**
     * Ignores the formatting argument here, unlike Minecraft's Text, which keeps it as style.
     */
    public class_2561 method_27692(class_124 formatting) { return this; }
    public class_2561 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }

    // An untranslated key shows as itself
    public String getString() {
        StringBuilder text = new StringBuilder(translatable ? TRANSLATIONS.getOrDefault(content, content) : content);
        siblings.forEach(s -> text.append(s.getString()));
        return text.toString();
    }
}
