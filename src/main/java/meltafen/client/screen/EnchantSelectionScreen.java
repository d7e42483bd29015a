/*
 * Client screen that lists every registered enchantment with a toggle and a level box, 16 per page
 * in two columns, and sends the chosen ids with their levels to the server. Four maps keyed by
 * identifier carry state. selected and levelValues last for the screen's life, while buttons and
 * levelFields hold only the current page's widgets and are cleared on each build. Paging,
 * toggling, Select All and Clear all call method_25426 again. That call saves typed levels, clears
 * widgets, re-sorts the list and rebuilds the page and the bottom row. applySelection sends only
 * the entries marked selected, clamped to 1..255, then closes.
 */
package meltafen.client.screen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import net.minecraft.class_7924;

import meltafen.UniversalEnchantingTable;
import meltafen.network.SelectedEnchantsPayload;

@Environment(EnvType.CLIENT)
public class EnchantSelectionScreen extends class_437 {
    /**
     * Refilled and re-sorted on every method_25426 call, so its index order defines which
     * enchantments fall on which page.
     */
    private final List<class_1887> allEnchants = new ArrayList<>();
    /**
     * Insertion order is the sorted order of the first build, and applySelection iterates in that
     * order, so it also sets the payload order.
     */
    private final Map<class_2960, Boolean> selected = new LinkedHashMap<>();
    private final Map<class_2960, class_4185> buttons = new LinkedHashMap<>();

    // Per-enchantment level inputs
    private final Map<class_2960, Integer> levelValues = new LinkedHashMap<>();
    /**
     * Holds only the visible page's fields; snapshotLevels reads from it, so it must be filled
     * before the next rebuild clears it.
     */
    private final Map<class_2960, class_342> levelFields = new HashMap<>();

    private int page = 0;
    /**
     * 16 per page fills 8 rows of two columns.
     */
    private static final int PER_PAGE = 16;

    // Open the picker screen if both hands have:
    // - universal mod item (main or off) AND
    // - some non-empty item (the one to enchant)
    public static void open() {
        // Returns silently when the client, player or world is missing.
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1724 == null || mc.field_1687 == null) return;

        class_1799 main = mc.field_1724.method_6047();
        class_1799 off  = mc.field_1724.method_6079();

        boolean hasTable = main.method_31574(UniversalEnchantingTable.UNIVERSAL_ENCHANTING_TABLE_ITEM) ||
                off.method_31574(UniversalEnchantingTable.UNIVERSAL_ENCHANTING_TABLE_ITEM);

        // The target is off when main holds the table, otherwise main. Example: a sword in main
        // and the table in off gives target main with hasTable true, so the screen opens. The
        // table in main with off empty shows the message instead.
        class_1799 target = main.method_31574(UniversalEnchantingTable.UNIVERSAL_ENCHANTING_TABLE_ITEM) ? off : main;

        if (hasTable && !target.method_7960()) {
            mc.method_1507(new EnchantSelectionScreen());
        } else {
            mc.field_1724.method_7353(class_2561.method_43470("Hold the Forbidden Enchanting Table and an item to enchant."), true);
        }
    }

    // Open when using the block
    public static void openFromBlock() {
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1724 == null || mc.field_1687 == null) return;
        // Skips the hand check done in open.
        mc.method_1507(new EnchantSelectionScreen());
    }

    public EnchantSelectionScreen() {
        super(class_2561.method_43470("Forbidden Enchantments"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Preserve level input values from a previous page before clearing widgets
        snapshotLevels();

        // Clear vanilla and previously added widgets before rebuilding
        this.method_37067();

        // Build the full list of all registered enchantments from the live client registry
        allEnchants.clear();
        // requireNonNull throws if the world has gone since open checked it.
        class_2378<class_1887> reg = Objects.requireNonNull(class_310.method_1551().field_1687).method_30349().method_30530(class_7924.field_41265);
        reg.method_10220().forEach(allEnchants::add);

        // Sort by localized display name (case-insensitive)
        allEnchants.sort((a, b) -> {
            class_2960 ia = reg.method_10221(a);
            class_2960 ib = reg.method_10221(b);
            String sa = class_2561.method_43471("enchantment." + ia.method_12836() + "." + ia.method_12832()).getString();
            String sb = class_2561.method_43471("enchantment." + ib.method_12836() + "." + ib.method_12832()).getString();
            int cmp = String.CASE_INSENSITIVE_ORDER.compare(sa, sb);
            // Equal display names fall back to the full id string, so the order is the same on
            // every rebuild.
            return cmp != 0 ? cmp : ia.toString().compareTo(ib.toString());
        });

        // Every enchantment is known, so Select All and Clear reach all pages
        for (class_1887 ench : allEnchants) {
            class_2960 id = reg.method_10221(ench);
            // putIfAbsent keeps earlier choices across rebuilds; only ids seen for the first time
            // get false and a default level.
            selected.putIfAbsent(id, false);
            // Math.max guards an enchantment whose max level is below 1.
            levelValues.putIfAbsent(id, Math.max(1, ench.method_8183())); // default to max level initially
        }

        // Build paged toggle buttons with inline level entry for each enchant
        buildPage(reg);

        // Nav + actions at bottom
        int y = this.field_22790 - 28;

        // Centered row layout with fixed widths
        int[] widths = {60, 60, 80, 60, 60}; // Prev, Next, Select All, Clear, Apply
        // Five buttons need four gaps. The widths sum to 320, plus 32 for the gaps, gives 352, so
        // baseX is the screen centre minus 176.
        int gaps = 4;
        int gapSize = 8;
        int totalWidth = Arrays.stream(widths).sum() + gaps * gapSize;
        int baseX = this.field_22789 / 2 - totalWidth / 2;
        int cursor = baseX;

        // Prev
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Prev"), b -> {
            // On page 0 the click does nothing.
            if (page > 0) {
                snapshotLevels();
                page--;
                this.method_25426();
            }
        }).method_46434(cursor, y, widths[0], 20).method_46431());
        cursor += widths[0] + gapSize;

        // Next
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Next"), b -> {
            // With 40 enchantments, pages 0 to 2 exist. On page 2, (2+1)*16 = 48 is not below 40,
            // so Next stops.
            if ((page + 1) * PER_PAGE < allEnchants.size()) {
                snapshotLevels();
                page++;
                this.method_25426();
            }
        }).method_46434(cursor, y, widths[1], 20).method_46431());
        cursor += widths[1] + gapSize;

        // Select All (wider)
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Select All"), b -> {
            // Changes every id in selected, including ones on pages not shown, because every
            // enchantment was added during the build.
            selected.replaceAll((id, v) -> true);
            this.method_25426();
        }).method_46434(cursor, y, widths[2], 20).method_46431());
        cursor += widths[2] + gapSize;

        // Clear
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Clear"), b -> {
            selected.replaceAll((id, v) -> false);
            this.method_25426();
        }).method_46434(cursor, y, widths[3], 20).method_46431());
        cursor += widths[3] + gapSize;

        // Apply
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Apply"), b -> applySelection())
                .method_46434(cursor, y, widths[4], 20).method_46431());
    }

    private void buildPage(class_2378<class_1887> reg) {
        buttons.clear();
        levelFields.clear();

        // The last page may be partial. With 40 enchantments, page 2 covers indexes 32 to 39.
        int start = page * PER_PAGE;
        int end = Math.min(start + PER_PAGE, allEnchants.size());

        int toggleW = 118;
        int levelW = 32;
        // colW is 118+4+32 = 154 and the grid is 154*2+12 = 320 wide, so the left column starts at
        // the centre minus 160 and the right column 166 further on.
        int colW = toggleW + 4 + levelW; // toggle + small gap + level box
        int gap = 12;
        int gridWidth = colW * 2 + gap;

        int leftColX = this.field_22789 / 2 - gridWidth / 2;
        int rightColX = leftColX + colW + gap;

        int y = 40;

        int row = 0;
        for (int i = start; i < end; i++) {
            class_1887 ench = allEnchants.get(i);
            class_2960 id = reg.method_10221(ench);

            class_2561 label = formatLabel(reg, ench, selected.get(id));
            int x = (row % 2 == 0) ? leftColX : rightColX;
            // y moves down 20 before each even row except the first, so entries 0 and 1 sit at 40,
            // 2 and 3 at 60, and the last pair at 180.
            if (row % 2 == 0 && row > 0) y += 20;

            // Toggle button
            class_4185 btn = class_4185.method_46430(label, b -> toggle(id, reg))
                    .method_46434(x, y, toggleW, 18)
                    .method_46431();
            this.method_37063(btn);
            buttons.put(id, btn);

            // Inline level field next to the toggle
            class_342 field = new class_342(this.field_22793, x + toggleW + 4, y, levelW, 18, class_2561.method_43470("Lvl"));
            // The filter allows empty text and up to three digits, so "999" can be typed; the
            // range is enforced when the text is parsed.
            field.method_1890(s -> s.matches("\\d{0,3}")); // allow up to 3 digits
            // The shown value is clamped even if the stored one is not.
            field.method_1852(Integer.toString(Math.max(1, Math.min(255, levelValues.getOrDefault(id, ench.method_8183())))));
            // Each edit stores the parsed value at once. Empty text keeps the previous stored
            // level because that level is passed as the default.
            field.method_1863(s -> {
                int val = parseLevelOrDefault(s, levelValues.getOrDefault(id, 1));
                levelValues.put(id, val);
            });
            this.method_37063(field);
            levelFields.put(id, field);

            row++;
        }
    }

    // Parse a level string (digits only) clamped to [1..255] with fallback default
    private int parseLevelOrDefault(String s, int def) {
        // Examples: "" gives def, "0" gives 1, "300" gives 255 and "42" gives 42.
        if (s == null || s.isEmpty()) return def;
        try {
            int v = Integer.parseInt(s);
            if (v < 1) v = 1;
            if (v > 255) v = 255;
            return v;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void snapshotLevels() {
        // levelFields is empty before the first page is built, so there is nothing to save.
        if (levelFields.isEmpty()) return;
        levelFields.forEach((id, field) -> {
            int val = parseLevelOrDefault(field.method_1882(), levelValues.getOrDefault(id, 1));
            levelValues.put(id, val);
        });
    }

    private void toggle(class_2960 id, class_2378<class_1887> reg) {
        // An id not yet in the map counts as false, so its first toggle selects it.
        selected.put(id, !selected.getOrDefault(id, false));
        // Preserve current level values before rebuilding
        snapshotLevels();
        this.method_25426();
    }

    private class_2561 formatLabel(class_2378<class_1887> reg, class_1887 ench, boolean checked) {
        class_2960 id = reg.method_10221(ench);
        class_2561 checkbox = class_2561.method_43470(checked ? "[x] " : "[ ] ");
        class_2561 localizedName = class_2561.method_43471("enchantment." + id.method_12836() + "." + id.method_12832());
        return class_2561.method_43473().method_10852(checkbox).method_10852(localizedName);
    }

    private void applySelection() {
        // Ensure latest values are read before applying
        snapshotLevels();

        Map<class_2960, Integer> payload = new LinkedHashMap<>();
        // Unselected ids are left out, and levels are clamped again before sending.
        selected.forEach((id, isSelected) -> {
            if (isSelected) {
                int lvl = Math.max(1, Math.min(255, levelValues.getOrDefault(id, 1)));
                payload.put(id, lvl);
            }
        });

        // With nothing selected, the screen closes without sending a payload.
        if (payload.isEmpty()) {
            this.method_25419();
            return;
        }

        ClientPlayNetworking.send(new SelectedEnchantsPayload(payload));
        this.method_25419();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);

        class_2561 title = class_2561.method_43470("Forbidden Enchanting Table");
        // The text is wrapped at 300 pixels. The page count is a ceiling division with a minimum
        // of 1: 40 entries give (40+15)/16 = 3, and 0 entries give 1.
        List<class_5481> info = this.field_22793
                .method_1728(class_2561.method_43470("Select any enchantments and set levels (1-255). Page " + (page + 1) + "/" +
                        Math.max(1, (allEnchants.size() + PER_PAGE - 1) / PER_PAGE)), 300);

        // Centres the title by subtracting half its measured width from the screen centre.
        int tx = this.field_22789 / 2 - this.field_22793.method_27525(title) / 2;
        context.method_51439(this.field_22793, title, tx, 10, 0xFFD1FF, true);

        int y = 24;
        for (var line : info) {
            // Lines start 150 left of the centre, half the 300-pixel wrap width, so the wrapped
            // block is centred.
            context.method_51430(this.field_22793, line, this.field_22789 / 2 - 150, y, 0xFFFFFF, false);
            y += 10;
        }
    }

    @Override
    public boolean method_25421() { return false; }
}
