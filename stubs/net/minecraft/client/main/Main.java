// Stand-in for Minecraft's client launcher: loads the mod as Fabric Loader does, sets up a game with one player
// standing for the client's and the server's, and plays one session: ITEM [ENCHANTMENT[=LEVEL]]...
package net.minecraft.client.main;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public class Main {
    // Vanilla enchantments, over a page: path, max level, English name
    public static final String[] ENCHANTMENTS = ("aqua_affinity 1 Aqua Affinity;bane_of_arthropods 5 Bane of Arthropods;"
            + "binding_curse 1 Curse of Binding;blast_protection 4 Blast Protection;efficiency 5 Efficiency;fire_aspect 2 Fire Aspect;"
            + "looting 3 Looting;mending 1 Mending;power 5 Power;protection 4 Protection;sharpness 5 Sharpness;"
            + "silk_touch 1 Silk Touch;smite 5 Smite;sweeping_edge 3 Sweeping Edge;thorns 3 Thorns;"
            + "unbreaking 3 Unbreaking;vanishing_curse 1 Curse of Vanishing").split(";");
    /**
     * Holds only the enchantments listed above, fewer than the game registers, which also has
     * Feather Falling and Respiration.
     */
    private static final class_2378<class_1887> enchantments = new class_2378<>();
    public static String modId;
    public static class_2248 stone;

    public static void main(String[] args) throws Exception {
        class_3222 player = start();
        class_1792 table = tab().get(0);
        class_2960 id = class_7923.field_41178.method_10221(table);
        System.out.println("Functional Blocks tab: item " + id + ", stack size " + table.maxCount + "; block " + class_7923.field_41175.method_10221(class_7923.field_41175.method_63535(id)));
        player.mainHand = new class_1799(table, 1);
        player.offHand = new class_1799(new class_1792(new class_1792.class_1793()), 1);
        System.out.println("== Use the table in the air, " + args[0] + " in the off hand");
        useItem(player, class_1268.MAIN_HAND);
        show();
        for (int i = 1; i < args.length; i++) {
            String[] pick = args[i].split("=", 2);
            String name = class_2561.method_43471("enchantment." + pick[0].replace(':', '.')).getString();
            System.out.println("== Pick " + args[i]);
            toggle(name).press();
            if (pick.length > 1) levelField(name).method_1852(pick[1]);
        }
        System.out.println("== Apply");
        button("Apply").press();
        System.out.println("Messages: " + player.messages + "; " + args[0] + ": " + class_1890.method_57532(player.offHand));
        show();
        class_2338 ground = new class_2338(0, 64, 0), above = ground.method_10093(class_2350.UP);
        player.world.method_8501(ground, stone.method_9564());
        player.sneaking = true;
        player.lookingAt = new class_3965(class_239.class_240.field_1332, class_2350.UP, ground);
        System.out.println("== Sneak and use the table looking at the top of the stone at " + ground);
        useItem(player, class_1268.MAIN_HAND);
        System.out.println("Block above it: " + class_7923.field_41175.method_10221(player.world.method_8320(above).block()) + "\n== Right-click it");
        useBlock(player, new class_3965(class_239.class_240.field_1332, class_2350.UP, above));
        show();
        System.out.println("== Tooltip: " + tooltip(player.mainHand, false) + "\n== Advanced: " + tooltip(player.mainHand, true));
        System.out.println("Glint: " + table.method_7886(player.mainHand));
    }

    // Loads the game and the mod once, then sets up a new game and returns its one player
    public static class_3222 start() throws Exception {
        if (modId == null) load();
        class_5455 registries = new class_5455();
        registries.put(class_7924.field_41265, enchantments);
        // Both worlds share this one map, so a block set on one side shows on the other at once;
        // in the game each side keeps its own copy.
        HashMap<class_2338, class_2680> blocks = new HashMap<>();
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_1937(true, blocks, registries);
        client.currentScreen = null;
        return client.field_1724 = new class_3222(new class_1937(false, blocks, registries));
    }

    // The game's own content, then as Fabric Loader: fabric.mod.json's main entrypoints, its client ones, its language
    private static void load() throws Exception {
        for (String e : ENCHANTMENTS) {
            String[] f = e.split(" ", 3);
            register(enchantments, class_7924.field_41265, f[0], new class_1887(Integer.parseInt(f[1])));
            class_2561.TRANSLATIONS.put("enchantment.minecraft." + f[0], f[2]);
        }
        register(class_7923.field_41175, class_7924.field_41254, "air", class_1937.AIR);
        stone = register(class_7923.field_41175, class_7924.field_41254, "stone", new class_2248(class_4970.class_2251.method_9637()));

        JsonObject mod = json("/fabric.mod.json").getAsJsonObject(), entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement e : entrypoints.getAsJsonArray("main")) ((ModInitializer) Class.forName(e.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        for (JsonElement e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) Class.forName(e.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        modId = mod.get("id").getAsString();
        JsonElement lang = json("/assets/" + modId + "/lang/en_us.json");
        if (lang != null) lang.getAsJsonObject().entrySet().forEach(t -> class_2561.TRANSLATIONS.put(t.getKey(), t.getValue().getAsString()));
    }

    private static JsonElement json(String resource) {
        InputStream in = Main.class.getResourceAsStream(resource);
        return in == null ? null : JsonParser.parseReader(new InputStreamReader(in));
    }

    private static <V, T extends V> T register(class_2378<V> registry, class_5321<class_2378<V>> registryKey, String path, T entry) {
        return class_2378.method_39197(registry, class_5321.method_29179(registryKey, class_2960.method_60655("minecraft", path)), entry);
    }

    // The Functional Blocks tab's entries, as the game fills it
    public static List<class_1792> tab() {
        class_1761 group = new class_1761();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(group);
        return group.entries;
    }

    // Using what a hand holds, on the client, then on the server; the item's own use runs where the event passes
    public static void useItem(class_3222 player, class_1268 hand) {
        for (class_1937 world : List.of(class_310.method_1551().field_1687, player.world)) {
            if (UseItemCallback.EVENT.invoker().interact(player, world, hand) == class_1269.field_5811 && !player.method_5998(hand).method_7960()) {
                player.method_5998(hand).item.method_7836(world, player, hand);
            }
        }
    }

    // Right-clicking a block with the main hand, on the client, then on the server
    public static void useBlock(class_3222 player, class_3965 hit) {
        player.lookingAt = hit;
        for (class_1937 world : List.of(class_310.method_1551().field_1687, player.world)) {
            UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.MAIN_HAND, hit);
        }
    }

    public static List<String> tooltip(class_1799 stack, boolean advanced) {
        List<String> lines = new ArrayList<>();
        stack.item.method_67187(stack, null, new class_10712(), text -> lines.add(text.getString()), () -> advanced);
        return lines;
    }

    // The open screen's button whose label ends so, or null
    public static class_4185 button(String labelEnd) {
        return class_310.method_1551().currentScreen.children.stream().filter(w -> w instanceof class_4185 b
                && b.message().getString().endsWith(labelEnd)).map(w -> (class_4185) w).findFirst().orElse(null);
    }

    // Goes back to the first page, then pages with Next until the named enchantment's toggle shows
    public static class_4185 toggle(String name) {
        int pages = ENCHANTMENTS.length / 16 + 1;
        for (int i = 0; i < 2 * pages && button("] " + name) == null; i++) button(i < pages ? "Prev" : "Next").press();
        return button("] " + name);
    }

    // The level field beside the named enchantment's toggle
    public static class_342 levelField(String name) {
        List<Object> widgets = class_310.method_1551().currentScreen.children;
        return (class_342) widgets.get(widgets.indexOf(toggle(name)) + 1);
    }

    // Prints what the open screen draws, then its widgets, each toggle with its level
    static void show() {
        class_437 screen = class_310.method_1551().currentScreen;
        class_332 context = new class_332();
        if (screen != null) screen.method_25394(context, 0, 0, 0);
        System.out.println(screen == null ? "No screen open" : "Screen open: " + context.drawn + String.join("", screen.children.stream()
                .map(w -> w instanceof class_4185 b ? "\n  " + b.message().getString() : " level " + ((class_342) w).method_1882()).toList()));
    }
}
