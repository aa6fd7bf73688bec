/*
 * Checks world generation from the client tick in phases keyed to a tick count the caller
 * supplies. At tick 100 a queued task counts loaded witness stones, requires at least one
 * generated major landmark in seeded candidate chunks, and builds a gallery copy of each SiteKind
 * on a cleared pad. Any failure there is stored and rethrown by the next tick. From tick 440, once
 * ready, the gallery is shown slot by slot with a screenshot each, then the first natural landmark
 * is captured and complete is set for callers of complete().
 */
package dev.pelrilix.client;

import dev.pelrilix.PelriLix;
import dev.pelrilix.HorrorConfig;
import dev.pelrilix.block.WitnessStoneBlockEntity;
import dev.pelrilix.director.EncounterState;
import dev.pelrilix.world.SiteBlueprints;
import dev.pelrilix.world.SiteKind;
import dev.pelrilix.world.SitePlacement;
import dev.pelrilix.world.SiteTerrain;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_318;
import net.minecraft.class_4063;

/** Grows the real seeded terrain and separately verifies all authored production landmarks. */
@Environment(EnvType.CLIENT)
public final class WorldgenSmokeTest {
	private static final Map<SiteKind, class_2338> gallery = new EnumMap<>(SiteKind.class);
	private static volatile boolean ready;
	private static volatile RuntimeException failure;
	/**
	 * Cannot be empty once ready is true, because the task throws before setting ready.
	 */
	private static List<class_2338> naturalMajor = List.of();
	private static int galleryTicks;
	private static boolean complete;
	private static class_243 cameraPosition;
	private static float cameraYaw;
	private static float cameraPitch;

	private WorldgenSmokeTest() {}

	/**
	 * The count is neither stored nor advanced here, so it must pass 100 exactly once for the
	 * setup task to run once.
	 */
	public static void tick(class_310 client, int ticks) {
		if (failure != null) throw failure;
		if (ticks == 100) client.method_1576().execute(() -> {
			try {
				var world = client.method_1576().method_30002();
				int total = 0;
				int major = 0;
				EncounterState state = EncounterState.get(world);
				for (var positions : state.loadedSites.values()) {
					for (class_2338 pos : positions) {
						if (!world.method_22340(pos)) continue;
						if (world.method_8321(pos) instanceof WitnessStoneBlockEntity marker) {
							total++;
							if (marker.kind().major()) major++;
						}
					}
				}
				PelriLix.LOGGER.info("WORLDGEN QA: natural loaded sites={} major={} (before authored gallery)", total, major);
				var majorFound = new ArrayList<class_2338>();
				int candidates = 0;
				// Samples 7 by 7 regions; each names one candidate chunk, kept only if isCandidate
				// agrees under the same spacing, whose block entity positions are copied to a set
				// and scanned for generated major markers.
				for (int rx = -3; rx <= 3; rx++) for (int rz = -3; rz <= 3; rz++) {
					var candidate = SitePlacement.majorInRegion(world.method_8412(), rx, rz,
							HorrorConfig.INSTANCE.landmarkSpacingChunks);
					int cx = candidate.chunkX();
					int cz = candidate.chunkZ();
					if (!SitePlacement.isCandidate(world.method_8412(), cx, cz,
							HorrorConfig.INSTANCE.landmarkSpacingChunks)) continue;
					candidates++;
					var chunk = world.method_8497(cx, cz);
					for (class_2338 pos : Set.copyOf(chunk.method_12021())) {
						if (chunk.method_8321(pos) instanceof WitnessStoneBlockEntity marker
								&& marker.generated() && marker.kind().major()) majorFound.add(pos.method_10062());
					}
					if (!majorFound.isEmpty()) break;
				}
				naturalMajor = List.copyOf(majorFound);
				PelriLix.LOGGER.info("WORLDGEN QA: sampled {} naturally decorated candidate chunks; major landmarks={} positions={}",
						candidates, majorFound.size(), majorFound);
				// An empty sample aborts before ready, so the gallery phases never start without a
				// natural landmark.
				if (majorFound.isEmpty()) {
					throw new IllegalStateException("No major landmark generated in the wider seeded terrain sample");
				}
				for (SiteKind kind : SiteKind.values()) {
					// Pads sit 32 blocks apart from x 264, so ordinal 3 lands at x 360 and the
					// 15-block-wide clearings never overlap.
					int x = 264 + kind.ordinal() * 32;
					int z = 8;
					int y = 190;
					for (int dx = -7; dx <= 7; dx++) for (int dz = -7; dz <= 7; dz++) for (int dy = -6; dy <= 15; dy++) {
						world.method_8652(new class_2338(x + dx, y + dy, z + dz),
								(dy < 0 ? class_2246.field_10566 : class_2246.field_10124).method_9564(), 2);
					}
					var terrain = SiteTerrain.inspect(world, x, z, kind);
					// A null inspection or a failed placement aborts with the kind's id; each kind
					// gets seed 991 + ordinal.
					if (terrain == null || !SiteBlueprints.create(kind).place(world, terrain, kind,
							class_2470.field_11467, 991 + kind.ordinal())) {
						throw new IllegalStateException("Gallery site failed: " + kind.id);
					}
					gallery.put(kind, terrain.origin());
				}
				ready = true;
				PelriLix.LOGGER.info("WORLDGEN QA: all twelve gallery sites ready");
			} catch (RuntimeException exception) {
				failure = exception;
			}
		});
		// Waits for both tick 440 and the finished setup task.
		if (!ready || ticks < 440) return;
		if (client.field_1755 != null) client.method_1507(null);
		if (cameraPosition != null) {
			client.field_1724.method_33574(cameraPosition);
			client.field_1724.method_18799(class_243.field_1353);
			client.field_1724.method_36456(cameraYaw);
			client.field_1724.method_36457(cameraPitch);
			class_304.method_1437();
		}
		galleryTicks++;
		// Ticks 1 to 960 form 80-tick slots; galleryTicks 161 gives index 2 at offset 0 and 226
		// gives offset 65, and any index past the enum's length does nothing.
		if (galleryTicks <= 960) {
			if (client.field_1755 != null) client.method_1507(null);
			client.field_1690.method_42528().method_41748(class_4063.field_18162);
			int index = (galleryTicks - 1) / 80;
			int offset = (galleryTicks - 1) % 80;
			if (index >= SiteKind.values().length) return;
			var kind = SiteKind.values()[index];
			if (offset == 0) {
				client.method_1507(null);
				client.field_1690.field_1842 = true;
				var target = gallery.get(kind);
				cameraPosition = new class_243(target.method_10263() + 11, target.method_10264() + 7,
						target.method_10260() + 14);
				cameraYaw = 142;
				cameraPitch = 20;
				client.method_1576().execute(() -> {
					var world = client.method_1576().method_30002();
					var player = world.method_8503().method_3760().method_14571().getFirst();
					world.method_29199(6_000);
					var pos = gallery.get(kind);
					player.method_31549().field_7479 = true;
					player.method_7355();
					player.method_14251(world, pos.method_10263() + 11, pos.method_10264() + 7,
							pos.method_10260() + 14, 142, 20);
				});
			}
			// Captured 65 ticks after the slot's move.
			if (offset == 65) class_318.method_22690(client.field_1697, "site-" + kind.id + ".png",
					client.method_1522(), text -> PelriLix.LOGGER.info("WORLDGEN screenshot: {}", text.getString()));
		}
		// Frames the first natural landmark from 21 blocks above at pitch 60; naturalMajor is
		// non-empty because ready required it.
		if (galleryTicks == 970) {
			class_2338 target = naturalMajor.getFirst();
			cameraPosition = new class_243(target.method_10263() + 4, target.method_10264() + 21,
					target.method_10260() + 8);
			cameraYaw = 153;
			cameraPitch = 60;
			client.method_1576().execute(() -> {
				var world = client.method_1576().method_30002();
				var player = world.method_18456().getFirst();
				class_2338 pos = naturalMajor.getFirst();
				player.method_14251(world, pos.method_10263() + 4, pos.method_10264() + 21,
						pos.method_10260() + 8, 153, 60);
			});
		}
		if (galleryTicks == 1_100) {
			class_318.method_22690(client.field_1697, "site-natural-terrain.png", client.method_1522(),
					text -> PelriLix.LOGGER.info("WORLDGEN screenshot: {}", text.getString()));
		}
		if (galleryTicks == 1_110) {
			PelriLix.LOGGER.info("WORLDGEN QA: production terrain generation, indexing and twelve rendered landmarks passed");
			complete = true;
		}
	}

	public static boolean complete() {
		return complete;
	}
}
