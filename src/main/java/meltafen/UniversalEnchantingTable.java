/*
 * Registers a half-height block and its single-stack item under one identifier, adds the item to a
 * creative item group, and registers a client-to-server payload whose receiver writes requested
 * enchantments onto a held stack. The two static fields are filled during onInitialize and are
 * read later by the receiver, the client hooks and the screen. The receiver runs its work as a
 * server task. It picks the target stack from the player's two hands, merges the requested levels
 * into that stack's existing enchantments and reports back how many were written.
 */
package meltafen;

import java.util.Map;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9304;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import meltafen.block.UniversalEnchantingTableBlock;
import meltafen.item.UniversalEnchantingTableItem;
import meltafen.network.SelectedEnchantsPayload;

public class UniversalEnchantingTable implements ModInitializer {
    /**
     * MOD_ID is the namespace for both registry identifiers and is also the logger name.
     */
    public static final String MOD_ID = "universal-enchanting-table-j4stbzjq";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Assigned only in onInitialize, so both fields are null until it has run; anything reading
     * them must run afterwards.
     */
    public static class_1792 UNIVERSAL_ENCHANTING_TABLE_ITEM;
    public static class_2248 UNIVERSAL_ENCHANTING_TABLE_BLOCK;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Universal Enchanting Table Mod!");

        // Register block first and capture the instance
        final class_5321<class_2248> blockKey = class_5321.method_29179(
                class_7924.field_41254,
                class_2960.method_60655(MOD_ID, "meltafen")
        );
        // The value returned by the registry call is the one stored, so later block-state
        // comparisons test against the registered instance.
        UNIVERSAL_ENCHANTING_TABLE_BLOCK = class_2378.method_39197(
                class_7923.field_41175,
                blockKey,
                new UniversalEnchantingTableBlock(
                        class_4970.class_2251.method_9637()
                                .method_63500(blockKey)
                )
        );

        // Register block item and set reference
        final class_5321<class_1792> itemKey = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655(MOD_ID, "meltafen")
        );
        // The item uses the same path, "meltafen", as the block. Both the settings and the factory
        // apply method_7889(1), and registerItem attaches the key again before the factory runs.
        UNIVERSAL_ENCHANTING_TABLE_ITEM = registerItem(
                itemKey,
                settings -> new UniversalEnchantingTableItem(settings.method_7889(1)),
                new class_1792.class_1793().method_63686(itemKey).method_7889(1)
        );

        // Add to Functional Blocks item group
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
                .register(entries -> entries.method_45421(UNIVERSAL_ENCHANTING_TABLE_ITEM));

        // Payload type registration and server receiver
        PayloadTypeRegistry.playC2S().register(SelectedEnchantsPayload.ID, SelectedEnchantsPayload.CODEC);
        // The body is wrapped in server().execute, so reading and writing the hand stacks happens
        // as a task on the server's executor rather than directly in the receiver callback.
        ServerPlayNetworking.registerGlobalReceiver(SelectedEnchantsPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_1799 main = player.method_6047();
                class_1799 off = player.method_6079();

                // Determine target (the hand not holding the table)
                class_1799 target = main;
                // Target choice: if the table is in main, the off stack is the target; if it is
                // only in off, main is the target. If it is in neither hand, the target is main
                // when that is non-empty, otherwise off, and the request continues only when a
                // 5.0-block ray hits the table block. Example: a table in both hands matches main
                // first, so off, another table, becomes the target.
                if (main.method_31574(UNIVERSAL_ENCHANTING_TABLE_ITEM)) {
                    target = off;
                } else if (off.method_31574(UNIVERSAL_ENCHANTING_TABLE_ITEM)) {
                    target = main;
                } else {
                    // fallback: choose main hand if non-empty else off hand
                    target = !main.method_7960() ? main : off;
                    // without the table in hand, only at the table block
                    if (!(player.method_5745(5.0D, 1.0F, false) instanceof class_3965 hit
                            && player.method_37908().method_8320(hit.method_17777()).method_27852(UNIVERSAL_ENCHANTING_TABLE_BLOCK))) return;
                }

                // Stops with a chat message when the chosen stack is empty, for example when the
                // table is in main and off is empty.
                if (target.method_7960()) {
                    player.method_7353(class_2561.method_43470("Hold an item in your hand to enchant."), false);
                    return;
                }

                // Gather and add enchantments with provided levels (clamped)
                class_9304 existing = class_1890.method_57532(target);
                // The builder starts from the stack's current enchantments, so any enchantments
                // not named in the payload stay on the item.
                class_9304.class_9305 builder = new class_9304.class_9305(existing);

                // Enchantments are resolved through the player's registry lookup, so ids come from
                // the server's view of the registry.
                class_2378<class_1887> enchReg = player.method_56673()
                        .method_30530(class_7924.field_41265);

                int applied = 0;
                for (Map.Entry<class_2960, Integer> entry : payload.enchantmentLevels().entrySet()) {
                    class_2960 id = entry.getKey();
                    // The server clamps on its own rather than relying on the screen's clamp: 0
                    // becomes 1, 300 becomes 255 and 7 stays 7.
                    int reqLevel = Math.max(1, Math.min(255, entry.getValue()));

                    class_1887 ench = enchReg.method_63535(id);
                    // Ids missing from the registry are skipped and not counted. With three
                    // entries and one unknown id, the message reads "Applied 2 enchantments."
                    if (ench == null) continue;

                    builder.method_57550(enchReg.method_47983(ench), reqLevel);
                    applied++;
                }

                // The rebuilt set is written back even when applied is 0.
                class_1890.method_57530(target, builder.method_57549());

                player.method_7353(class_2561.method_43470("Applied " + applied + " enchantments."), false);
            });
        });
    }

    /**
     * Attaches the key to the settings, builds the item through the factory, registers it in the
     * item registry and returns it with its own type.
     */
    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings
    ) {
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
    }
}
