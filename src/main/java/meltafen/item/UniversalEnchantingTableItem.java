/*
 * Defines an item that always renders with a glint and fills its tooltip with six translated
 * lines, plus three literal lines behind a tooltip-type flag. When used while method_5715 is true
 * on the user, it ray-casts from the user and places the mod's table block in the empty space
 * beside the hit face. Placement runs only when world.field_9236 is false; the held stack is never
 * modified, and both branches return the same result.
 */
package meltafen.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_3965;

import meltafen.UniversalEnchantingTable;

public class UniversalEnchantingTableItem extends class_1792 {

	public UniversalEnchantingTableItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * Always shows the enchantment glint effect.
	 */
	@Override
	public boolean method_7886(class_1799 stack) {
		return true;
	}

	/**
	 * Adds tooltip lines describing the item's functionality.
	 */
	@Override
	public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
		// Each line is a translation key with its own formatting constant, and the keys differ
		// only by suffix, so a new detail line needs a matching language entry.
		textConsumer.accept(class_2561.method_43471("item.universal-enchanting-table-j4stbzjq.meltafen.tooltip").method_27692(class_124.field_1075));
		textConsumer.accept(class_2561.method_43471("item.universal-enchanting-table-j4stbzjq.meltafen.tooltip.usage").method_27692(class_124.field_1080));
		textConsumer.accept(class_2561.method_43471("item.universal-enchanting-table-j4stbzjq.meltafen.tooltip.detail1").method_27692(class_124.field_1054));
		textConsumer.accept(class_2561.method_43471("item.universal-enchanting-table-j4stbzjq.meltafen.tooltip.detail2").method_27692(class_124.field_1054));
		textConsumer.accept(class_2561.method_43471("item.universal-enchanting-table-j4stbzjq.meltafen.tooltip.detail3").method_27692(class_124.field_1060));
		textConsumer.accept(class_2561.method_43471("item.universal-enchanting-table-j4stbzjq.meltafen.tooltip.detail4").method_27692(class_124.field_1054));

		// The three lines below are literal, untranslated text and appear only when
		// type.method_8035() returns true.
		if (type.method_8035()) {
			textConsumer.accept(class_2561.method_43470("Enchantment Level: Max").method_27692(class_124.field_1064));
			textConsumer.accept(class_2561.method_43470("Cost: FREE").method_27692(class_124.field_1060));
			textConsumer.accept(class_2561.method_43470("Mod ID: ").method_10852(class_2561.method_43470(UniversalEnchantingTable.MOD_ID).method_27692(class_124.field_1075)));
		}
	}

	/**
	 * If a player sneaks + right-clicks while looking at a block,
	 * the Universal Enchanting Table is placed against that block face
	 * when the space there is empty.
	 */
	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		if (user.method_5715()) {
			// Ray-casting and placement are skipped when world.field_9236 is true, so that side
			// returns the result without changing the world.
			if (!world.field_9236) {
				class_239 hitResult = user.method_5745(5.0D, 1.0F, false);
				// The instanceof pattern and the type check together skip misses, so a ray that
				// hits no block places nothing.
				if (hitResult instanceof class_3965 blockHitResult && hitResult.method_17783() == class_239.class_240.field_1332) {
					class_2350 side = blockHitResult.method_17780();
					// The target is the neighbour across the hit face: hitting the top face of a
					// block at (0, 64, 0) gives (0, 65, 0).
					class_2338 placePos = blockHitResult.method_17777().method_10093(side);
					if (world.method_22347(placePos)) {
						// Sets the block's default state directly, without taking anything from
						// the held stack.
						world.method_8501(placePos, UniversalEnchantingTable.UNIVERSAL_ENCHANTING_TABLE_BLOCK.method_9564());
					}
				}
			}
			return class_1269.field_5812;
		}
		return class_1269.field_5812;
	}
}
