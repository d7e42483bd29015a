/*
 * Client hooks that open the enchantment picker. Using the item opens it through the hand check in
 * EnchantSelectionScreen.open, while using the table block opens it with no hand check. Both
 * callbacks act only when world.field_9236 is set, and otherwise return field_5811 so other
 * handlers still run.
 */
package meltafen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import meltafen.client.screen.EnchantSelectionScreen;

@Environment(EnvType.CLIENT)
public class UniversalEnchantingTableClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Open screen when using the item in air
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (!world.field_9236) return class_1269.field_5811;
            class_1799 stack = player.method_5998(hand);
            if (stack.method_31574(UniversalEnchantingTable.UNIVERSAL_ENCHANTING_TABLE_ITEM)) {
                // While method_5715 is true, the pass result lets the item's default use go ahead
                // instead of opening the screen.
                if (player.method_5715()) return class_1269.field_5811; // allow default behavior while sneaking
                EnchantSelectionScreen.open();
                // Returning field_5812 after opening marks the use as handled.
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });

        // Also open when right-clicking the block
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            if (!world.field_9236) return class_1269.field_5811;
            // A null hit passes, so there is no position to read.
            if (hit == null) return class_1269.field_5811;
            class_2338 pos = hit.method_17777();
            class_2680 state = world.method_8320(pos);
            if (state.method_27852(UniversalEnchantingTable.UNIVERSAL_ENCHANTING_TABLE_BLOCK)) {
                // The screen opens whatever is held. The server receiver repeats its own hand and
                // block checks when Apply is pressed.
                EnchantSelectionScreen.openFromBlock();
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });
    }
}
