package meltafen.network;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import meltafen.UniversalEnchantingTable;

/**
 * Network payload carrying the enchantments selected by the player.
 *
 * Each entry in {@link #enchantmentLevels} maps an enchantment's
 * registry ID to the chosen level.
 */
public record SelectedEnchantsPayload(Map<class_2960, Integer> enchantmentLevels) implements class_8710 {

	/** Channel ID used to identify this payload on the wire. */
	public static final class_8710.class_9154<SelectedEnchantsPayload> ID = new class_8710.class_9154<>(
			class_2960.method_60655(UniversalEnchantingTable.MOD_ID, "select_enchants"));

	/** Codec for (de)serialising this payload via the network stream. */
	public static final class_9139<class_9129, SelectedEnchantsPayload> CODEC = class_9139.method_56437(
			SelectedEnchantsPayload::write, SelectedEnchantsPayload::read);

	/**
	 * Serialises the map of enchantment ID → level into the byte buffer,
	 * preserving entry order and allowing at most 256 entries.
	 */
	private static void write(class_9129 buf, SelectedEnchantsPayload payload) {
		// Copied into a LinkedHashMap because the codec is typed for that class; the copy keeps
		// the source map's iteration order.
		LinkedHashMap<class_2960, Integer> map = new LinkedHashMap<>(payload.enchantmentLevels());
		// The limit of 256 entries must stay equal to the one in read.
		class_9135.method_57992(LinkedHashMap::new, class_2960.field_48267, class_9135.field_48550, 256)
				.encode(buf, map);
	}

	/**
	 * Deserialises the map from the byte buffer and returns the reconstructed
	 * {@link SelectedEnchantsPayload}.
	 */
	private static SelectedEnchantsPayload read(class_9129 buf) {
		// Must mirror write exactly, with the same key and value codecs and the same 256 limit, or
		// the stream is read out of step.
		Map<class_2960, Integer> map = class_9135.method_57992(LinkedHashMap::new, class_2960.field_48267, class_9135.field_48550, 256)
				.decode(buf);
		return new SelectedEnchantsPayload(map);
	}

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
