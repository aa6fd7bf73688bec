/*
 * Registers the mod's content through static field initializers, which run in declaration order
 * the first time the class is used; initialize() is that first use and also registers the creative
 * tab. Sounds are created by sound(), which registers each one and records it in SOUNDS under its
 * path, while items go through item(). Block items and the block-entity type use blocks declared
 * above them, so those fields must stay ahead of their users.
 */
package dev.pelrilix;

import dev.pelrilix.block.ThresholdWardBlock;
import dev.pelrilix.block.WitnessStoneBlock;
import dev.pelrilix.block.WitnessStoneBlockEntity;
import dev.pelrilix.entity.SkinwalkerEntity;
import dev.pelrilix.item.DirectorTotemItem;
import dev.pelrilix.item.HorrorItem;
import dev.pelrilix.item.SurveyCompassItem;
import dev.pelrilix.world.SiteKind;
import dev.pelrilix.world.SiteLore;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_3414;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/** Registers the mod's entity, sounds, blocks, items and creative tab. */
public final class ModContent {
	/**
	 * Registered under the id skinwalker; EGG below and the attribute registration in PelriLix
	 * both use this field.
	 */
	public static final class_1299<SkinwalkerEntity> SKINWALKER = class_2378.method_10230(
			class_7923.field_41177,
			PelriLix.id("skinwalker"),
			class_1299.class_1300.method_5903(SkinwalkerEntity::new, class_1311.field_6302)
					.method_17687(0.7F, 2.6F)
					.method_27299(8)
					.method_27300(2)
					.build());

	/**
	 * This must be declared before the first sound() call, because static initializers run top to
	 * bottom and a later declaration would still be null when CRY is built, so class
	 * initialization would fail. LinkedHashMap keeps the entries in the declaration order of the
	 * fields below.
	 */
	public static final Map<String, class_3414> SOUNDS = new LinkedHashMap<>();
	public static final class_3414 CRY = sound("distant_cry");
	public static final class_3414 WHISPER = sound("whisper");
	public static final class_3414 FOOTSTEP = sound("extra_step");
	public static final class_3414 KNOCK = sound("knock");
	public static final class_3414 REVEAL = sound("reveal");
	public static final class_3414 BREATH = sound("breathing");
	public static final class_3414 SHRIEK = sound("shriek");
	public static final class_3414 RETREAT = sound("retreat");
	public static final class_3414 STONE_MURMUR = sound("stone_murmur");
	public static final class_3414 WELL_REPLY = sound("well_reply");
	public static final class_3414 BELL_ECHO = sound("bell_echo");
	public static final class_3414 FLARE_SOUND = sound("flare");
	public static final class_3414 WARD_SOUND = sound("ward");
	public static final class_3414 HUM = sound("night_drone");
	public static final class_3414 HEARTBEAT = sound("heartbeat");
	public static final class_3414 BANISH_SOUND = sound("banishment");

	/**
	 * The last lambda maps a state to 9 when its ThresholdWardBlock.CHARGES value is above zero
	 * and to 0 otherwise; for example, 3 charges gives 9 and 0 charges gives 0.
	 */
	public static final class_2248 WARD = class_2378.method_10230(class_7923.field_41175, PelriLix.id("threshold_ward"),
			new ThresholdWardBlock(class_4970.class_2251.method_9637()
					.method_9632(1.5F)
					.method_22488()
					.method_9626(class_2498.field_11547)
					.method_9631(state -> state.method_11654(ThresholdWardBlock.CHARGES) > 0 ? 9 : 0)));
	/**
	 * Wraps WARD, so it must stay below that field; WITNESS_STONE_ITEM has the same dependency on
	 * WITNESS_STONE.
	 */
	public static final class_1792 WARD_ITEM = item("threshold_ward", new class_1747(WARD, new class_1792.class_1793()));

	public static final class_1792 LANTERN = item("ashen_lantern",
			new HorrorItem(HorrorItem.Kind.LANTERN, new class_1792.class_1793().method_7895(240)));
	public static final class_1792 FLARE = item("signal_flare",
			new HorrorItem(HorrorItem.Kind.FLARE, new class_1792.class_1793().method_7889(16)));
	public static final class_1792 ASH = item("banishment_ash",
			new HorrorItem(HorrorItem.Kind.ASH, new class_1792.class_1793().method_7889(16)));
	public static final class_1792 LURE = item("echo_lure",
			new HorrorItem(HorrorItem.Kind.LURE, new class_1792.class_1793().method_7889(16)));
	public static final class_1792 JOURNAL = item("field_journal",
			new HorrorItem(HorrorItem.Kind.JOURNAL, new class_1792.class_1793().method_7889(1)));
	public static final class_1792 REMNANT = item("shed_fragment", new class_1792(new class_1792.class_1793()));
	public static final class_1792 CARVER = item("mask_carver",
			new HorrorItem.Carver(new class_1792.class_1793().method_57348(
					class_1829.method_57394(class_1834.field_8923, 2, -2.2F))));
	/**
	 * Refers to SKINWALKER, which is declared first and so is already registered when this line
	 * runs.
	 */
	public static final class_1792 EGG = item("skinwalker_spawn_egg",
			new class_1826(SKINWALKER, 2501932, 12104346, new class_1792.class_1793()));
	public static final class_1792 DIRECTOR = item("director_totem",
			new DirectorTotemItem(new class_1792.class_1793().method_7889(1)));
	public static final class_2248 WITNESS_STONE = class_2378.method_10230(class_7923.field_41175,
			PelriLix.id("witness_stone"),
			new WitnessStoneBlock(class_4970.class_2251.method_9637()
					.method_9632(3.5F)
					.method_22488()
					.method_9626(class_2498.field_29033)));
	/**
	 * Bound to WITNESS_STONE and sharing its id, so the stone block must be registered before this
	 * line runs.
	 */
	public static final class_2591<WitnessStoneBlockEntity> WITNESS_STONE_ENTITY =
			class_2378.method_10230(class_7923.field_41181, PelriLix.id("witness_stone"),
					class_2591.class_2592.method_20528(WitnessStoneBlockEntity::new, WITNESS_STONE).build());
	public static final class_1792 WITNESS_STONE_ITEM = item("witness_stone",
			new class_1747(WITNESS_STONE, new class_1792.class_1793()));
	public static final class_1792 SURVEY_COMPASS = item("survey_compass",
			new SurveyCompassItem(new class_1792.class_1793().method_7889(1)));

	/**
	 * Registers into class_7923.field_41178 under the mod namespace and returns the same instance,
	 * so each field holds the registered object.
	 */
	private static class_1792 item(String path, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, PelriLix.id(path), item);
	}

	/**
	 * Registers the sound under its path with the fixed 80.0F argument, then records it in SOUNDS
	 * so the sounds can later be looked up by path.
	 */
	private static class_3414 sound(String path) {
		class_3414 sound = class_2378.method_10230(class_7923.field_41172, PelriLix.id(path),
				class_3414.method_47909(PelriLix.id(path), 80.0F));
		SOUNDS.put(path, sound);
		return sound;
	}

	/**
	 * When this is the first use of ModContent, calling it runs every field initializer above, so
	 * each block, item and sound is registered before the tab is built.
	 */
	public static void initialize() {
		class_2378.method_10230(class_7923.field_44687, PelriLix.id("equipment"),
				FabricItemGroup.builder()
						.method_47321(class_2561.method_43470("Borrowed Skin"))
						.method_47320(() -> new class_1799(LANTERN))
						.method_47317((parameters, entries) -> {
							// This array fixes the order of the fixed items in the tab; an item
							// left out of it is still registered but is not listed in this tab.
							for (class_1792 item : new class_1792[] {JOURNAL, LANTERN, FLARE, LURE, WARD_ITEM,
									CARVER, REMNANT, ASH, SURVEY_COMPASS, WITNESS_STONE_ITEM, EGG, DIRECTOR}) {
								entries.method_45421(item);
							}
							// Adds one SiteLore.book result for each SiteKind, in the enum's
							// declaration order, after all the fixed items.
							for (SiteKind site : SiteKind.values()) entries.method_45420(SiteLore.book(site));
						})
						.method_47324());
	}
}
