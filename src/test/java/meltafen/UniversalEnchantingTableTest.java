/*
 * Exercises the enchanting-table mod through the entry points the game uses: registration at load,
 * item and block use events, the picker screen's buttons and level fields, the selection payload
 * sent to the server, and that payload's codec. newGame runs before every test, so each test
 * starts with a new player holding the table in the main hand and a plain item in the off hand,
 * over a stone block at ground. Most tests open the picker with use() and drive it through the
 * statically imported button, toggle and levelField helpers. They then check client.currentScreen,
 * the player's message lists or the off-hand stack's enchantments, which are compared as text, so
 * their order matters.
 */
package meltafen;

import static meltafen.UniversalEnchantingTable.*;
import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import meltafen.block.UniversalEnchantingTableBlock;
import meltafen.client.screen.EnchantSelectionScreen;
import meltafen.network.SelectedEnchantsPayload;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

// Drives the mod through the launcher's loading, the mod's events, the picker's widgets and the payload codec
class UniversalEnchantingTableTest {
    /**
     * One shared client: method_1551 returns a single static object, so the screen the mod opens
     * is read back from its currentScreen.
     */
    final class_310 client = class_310.method_1551();
    /**
     * above is ground moved one step up, (0, 65, 0); tests put the table block or a second stone
     * there.
     */
    final class_2338 ground = new class_2338(0, 64, 0), above = ground.method_10093(class_2350.UP);
    class_3222 player;

    @BeforeEach
    void newGame() throws Exception {
        player = start();
        player.mainHand = new class_1799(UNIVERSAL_ENCHANTING_TABLE_ITEM, 1);
        // The off-hand stack is the item that gets enchanted whenever the main hand holds the
        // table.
        player.offHand = new class_1799(new class_1792(new class_1792.class_1793()), 1);
        // Stone at ground gives block-use tests a block that is not the table, and a face to place
        // against.
        player.world.method_8501(ground, stone.method_9564());
    }

    void use() {
        useItem(player, class_1268.MAIN_HAND);
    }

    /**
     * Builds a block hit on the given face of pos, used both for right-clicks and as the player's
     * aimed target.
     */
    class_3965 hit(class_2350 side, class_2338 pos) {
        return new class_3965(class_239.class_240.field_1332, side, pos);
    }

    /**
     * Tests compare this text, so the same enchantments listed in another order would fail.
     */
    String enchantments(class_1799 stack) {
        return class_1890.method_57532(stack).toString();
    }

    // Sends a level for one enchantment and for an unknown one
    void send(String path, int level) {
        // No assertion ever finds the unknown id on a stack, so the server skips ids it cannot
        // resolve; Map.of fixes no order between the two entries.
        ClientPlayNetworking.send(new SelectedEnchantsPayload(Map.of(class_2960.method_60655("minecraft", path), level, class_2960.method_60655("minecraft", "unknown"), 2)));
    }

    @Test
    void loadsFromModJson() {
        // Both registries should hold the mod's entry under MOD_ID:meltafen, the tab should list
        // only that item, and the item stacks to 1.
        class_2960 id = class_2960.method_60655(MOD_ID, "meltafen");
        assertInstanceOf(UniversalEnchantingTableBlock.class, class_7923.field_41175.method_63535(id));
        assertEquals(List.of(class_7923.field_41178.method_63535(id)), tab());
        assertEquals(1, UNIVERSAL_ENCHANTING_TABLE_ITEM.maxCount);
    }

    @Test
    void usingTheTableInTheAirOpensThePicker() {
        // Keep the off-hand item so it can be restored after the empty-hand case.
        class_1799 sword = player.offHand;
        player.offHand = class_1799.EMPTY;
        // With nothing to enchant, no screen opens and only an overlay hint is shown.
        use();
        assertNull(client.currentScreen);
        assertEquals(List.of("Hold the Forbidden Enchanting Table and an item to enchant."), player.overlayMessages);
        player.offHand = sword;
        // A sneaking use takes the placing path instead (see
        // sneakUsePlacesTheTableOnTheFaceLookedAt), so no screen opens.
        player.sneaking = true;
        use();
        assertNull(client.currentScreen);
        player.sneaking = false;
        use();
        assertInstanceOf(EnchantSelectionScreen.class, client.currentScreen);
    }

    @Test
    void rightClickingTheTableBlockOpensThePicker() {
        // Clicking the plain stone must not open the picker; only the table block does.
        useBlock(player, hit(class_2350.UP, ground));
        assertNull(client.currentScreen);
        player.world.method_8501(above, UNIVERSAL_ENCHANTING_TABLE_BLOCK.method_9564());
        useBlock(player, hit(class_2350.UP, above));
        assertInstanceOf(EnchantSelectionScreen.class, client.currentScreen);
    }

    @Test
    void pickerPagesEnchantmentsSortedByName() {
        use();
        class_332 context = new class_332();
        client.currentScreen.method_25394(context, 0, 0, 0);
        // Rendering draws just the title and the help line; Page 1/2 means the enchantments fill
        // two pages.
        assertEquals(List.of("Forbidden Enchanting Table", "Select any enchantments and set levels (1-255). Page 1/2"), context.drawn);
        // method_25421 is true in the base screen, so false shows the picker overrides it.
        assertFalse(client.currentScreen.method_25421());
        List<String> labels = client.currentScreen.children.stream().filter(w -> w instanceof class_4185).map(w -> ((class_4185) w).message().getString()).toList();
        // Labels 3 to 5 are the first enchantment toggles, alphabetical and unticked; label 16 is
        // the Prev button.
        assertEquals(List.of("[ ] Curse of Binding", "[ ] Curse of Vanishing", "[ ] Efficiency"), labels.subList(3, 6));
        assertEquals("Prev", labels.get(16));
        // Efficiency's field shows 5 before any edit.
        assertEquals("5", levelField("Efficiency").method_1882());
    }

    @Test
    void levelFieldsTakeThreeDigitsReadClampedAndKeptAcrossPages() {
        use();
        // Neither "12a" (a letter) nor "1234" (four digits) passes the field's filter, so the
        // field keeps its starting 5.
        levelField("Sharpness").method_1852("12a");
        levelField("Sharpness").method_1852("1234");
        assertEquals("5", levelField("Sharpness").method_1882());
        // 999 fits three digits and is stored, but Apply clamps it to 255; 0 is raised to 1.
        levelField("Sharpness").method_1852("999");
        levelField("Thorns").method_1852("0");
        toggle("Sharpness").press();
        toggle("Thorns").press();
        button("Apply").press();
        assertEquals("[minecraft:sharpness=255, minecraft:thorns=1]", enchantments(player.offHand));
    }

    @Test
    void applySendsTheSelectionAndCloses() {
        use();
        // Select All then Clear leaves nothing selected; Apply still closes the screen.
        button("Select All").press();
        button("Clear").press();
        button("Apply").press();
        assertNull(client.currentScreen);
        use();
        toggle("Sharpness").press();
        levelField("Sharpness").method_1852("7");
        // Efficiency is ticked without an edit, so it goes on at its starting level 5, next to
        // Sharpness at 7.
        toggle("Efficiency").press();
        button("Apply").press();
        assertNull(client.currentScreen);
        assertEquals("[minecraft:efficiency=5, minecraft:sharpness=7]", enchantments(player.offHand));
        use();
        button("Select All").press();
        button("Apply").press();
        // Three applies but two messages: the empty selection produced none, and 17 counts the
        // enchantments across both pages.
        assertEquals(List.of("Applied 2 enchantments.", "Applied 17 enchantments."), player.messages);
        assertTrue(enchantments(player.offHand).endsWith("minecraft:unbreaking=3]"));
    }

    @Test
    void serverEnchantsTheHandNotHoldingTheTable() {
        // With the table in the main hand, the server writes to the off-hand item, and 300 is
        // clamped to 255.
        send("mending", 1);
        send("sharpness", 300);
        assertEquals("[minecraft:mending=1, minecraft:sharpness=255]", enchantments(player.offHand));
        // Now the main hand holds the item and neither hand holds the table, so this power send
        // changes nothing.
        player.mainHand = player.offHand;
        player.offHand = class_1799.EMPTY;
        send("power", 3);
        assertEquals("[minecraft:mending=1, minecraft:sharpness=255]", enchantments(player.mainHand));
        // After the picker is opened from a placed table block, the next send enchants the
        // main-hand item and appends power after the two it already has.
        player.world.method_8501(above, UNIVERSAL_ENCHANTING_TABLE_BLOCK.method_9564());
        useBlock(player, hit(class_2350.UP, above));
        send("power", 3);
        assertEquals("[minecraft:mending=1, minecraft:sharpness=255, minecraft:power=3]", enchantments(player.mainHand));
        // Five sends, yet the hint is the fourth message: the ignored power send added none.
        player.mainHand = class_1799.EMPTY;
        send("power", 3);
        assertEquals("Applied 1 enchantments.", player.messages.get(0));
        assertEquals("Hold an item in your hand to enchant.", player.messages.get(3));
        // The shared empty stack gains no enchantments from the send made with an empty hand.
        assertEquals("[]", enchantments(class_1799.EMPTY));
    }

    @Test
    void sneakUsePlacesTheTableOnTheFaceLookedAt() {
        player.sneaking = true;
        // Aims at the east face of the ground stone.
        player.lookingAt = hit(class_2350.EAST, ground);
        // Calling the item's method_7836 directly places nothing; the block appears only through
        // use(), the event path.
        UNIVERSAL_ENCHANTING_TABLE_ITEM.method_7836(client.field_1687, player, class_1268.MAIN_HAND);
        assertTrue(player.world.method_22347(ground.method_10093(class_2350.EAST)));
        use();
        assertTrue(player.world.method_8320(ground.method_10093(class_2350.EAST)).method_27852(UNIVERSAL_ENCHANTING_TABLE_BLOCK));
        // With stone already above, aiming at ground's top face must leave that stone in place.
        player.world.method_8501(above, stone.method_9564());
        player.lookingAt = hit(class_2350.UP, ground);
        use();
        assertTrue(player.world.method_8320(above).method_27852(stone));
    }

    @Test
    void itemGlintsAndShowsTranslatedTooltip() {
        // The table item should glint even though it carries no enchantments.
        assertTrue(UNIVERSAL_ENCHANTING_TABLE_ITEM.method_7886(player.mainHand));
        List<String> advanced = tooltip(player.mainHand, true);
        // The normal tooltip is the first six lines of the advanced one.
        assertEquals(advanced.subList(0, 6), tooltip(player.mainHand, false));
        // No untranslated key beginning with "item." may be left in any line.
        assertFalse(String.join("", advanced).contains("item."));
        assertEquals(List.of("Levels 1 to 255", "Enchantment Level: Max", "Cost: FREE", "Mod ID: " + MOD_ID), advanced.subList(5, 9));
    }

    @Test
    void blockIsHalfHeightStrongStone() {
        UniversalEnchantingTableBlock block = (UniversalEnchantingTableBlock) UNIVERSAL_ENCHANTING_TABLE_BLOCK;
        // 0.5 in whole-block units, the box from 0 to 8 in sixteenths, half a full block.
        class_265 half = new class_265(0, 0, 0, 1, 0.5, 1);
        // Outline and collision shapes are both checked, since the base class's default is a full
        // 0 to 16 cube.
        assertEquals(half, block.method_9530(block.method_9564(), player.world, above, null));
        assertEquals(half, block.method_9549(block.method_9564(), player.world, above, null));
        // Hardness 5 and blast resistance 1200.
        assertEquals(List.of(5.0f, 1200.0f), List.of(block.settings.hardness, block.settings.resistance));
        assertSame(class_2498.field_11544, block.settings.sounds);
    }

    @Test
    void codecKeepsOrderAndRefusesOver256Entries() {
        Map<class_2960, Integer> levels = new LinkedHashMap<>();
        // i runs from 257 down to 2, giving exactly 256 entries in descending order, the most the
        // codec accepts.
        for (int i = 257; i > 1; i--) levels.put(class_2960.method_60655("test", "e" + i), i);
        class_9129 buf = new class_9129();
        SelectedEnchantsPayload.CODEC.encode(buf, new SelectedEnchantsPayload(levels));
        // Decoding must give back the entries in insertion order, compared one by one.
        assertEquals(List.copyOf(levels.entrySet()), List.copyOf(SelectedEnchantsPayload.CODEC.decode(buf).enchantmentLevels().entrySet()));
        // e1 makes 257 entries, one over the limit, so encoding throws.
        levels.put(class_2960.method_60655("test", "e1"), 1);
        assertThrows(IllegalStateException.class, () -> SelectedEnchantsPayload.CODEC.encode(new class_9129(), new SelectedEnchantsPayload(levels)));
    }
}
