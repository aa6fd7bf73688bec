/*
 * Game tests for the mod's generated sites, each run against an empty structure so it builds its
 * own ground. Each test first calls clearing to lay a level 15x15 patch in a chunk ten chunks
 * along z from the test, so site work never touches the test area. SiteTerrain.inspect then judges
 * that spot: a null result means rejection, and otherwise its terrain origin is where
 * SiteBlueprint placement builds. Tests that need a player get one from survivalPlayer and remove
 * it from the player list and discard it before finishing.
 */
package dev.pelrilix.test;

import com.mojang.authlib.GameProfile;

import dev.pelrilix.block.WitnessStoneBlockEntity;
import dev.pelrilix.director.EncounterState;
import dev.pelrilix.world.SiteBlueprint;
import dev.pelrilix.world.SiteBlueprints;
import dev.pelrilix.world.SiteEvents;
import dev.pelrilix.world.SiteKind;
import dev.pelrilix.world.SiteTerrain;

import io.netty.channel.embedded.EmbeddedChannel;

import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.gametest.v1.FabricGameTest;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2535;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2598;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4516;
import net.minecraft.class_6302;
import net.minecraft.class_8792;
import net.minecraft.class_9302;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public final class SiteGameTests implements FabricGameTest {
	// Builds a flat 15x15 patch in the centre of a chunk ten chunks away from the test; slope raises the ground east of x+1.
	private class_2338 clearing(class_4516 helper, int chunkOffset, int slope) {
		class_2338 base = helper.method_36052(class_2338.field_10980);
		// Shifting right by 4 gives the chunk index, and adding 8 after scaling puts the centre at
		// local coordinate 8, so the ±7 loop spans local 1 to 15 and never leaves the chunk.
		// Example: x 37 is chunk 2; with chunkOffset 3 the centre is (2+3)*16+8 = 88, covering 81
		// to 95.
		int x = ((base.method_10263() >> 4) + chunkOffset) * 16 + 8;
		// The z chunk is always ten past the test's while chunkOffset moves only x, so different
		// offsets give side-by-side clearings.
		int z = ((base.method_10260() >> 4) + 10) * 16 + 8;
		int y = 100;
		class_2338 origin = new class_2338(x, y, z);
		for (int dx = -7; dx <= 7; dx++) {
			for (int dz = -7; dz <= 7; dz++) {
				// Every position from six below the origin to fifteen above is written, so nothing
				// that was there before survives in the inspected volume.
				for (int dy = -6; dy <= 15; dy++) {
					// Layers at or below ground get the first block and all higher layers the
					// second. Ground is dy -1, so the origin sits one layer above it, except that
					// with a positive slope columns dx 2 to 7 also fill dy 0, making a one-block
					// step.
					int ground = -1 + (slope > 0 && dx > 1 ? 1 : 0);
					helper.method_35943().method_8652(origin.method_10069(dx, dy, dz), (dy <= ground ? class_2246.field_10566 : class_2246.field_10124).method_9564(), 2);
				}
			}
		}
		// The returned origin is the clearing centre on the first layer above flat ground; tests
		// pass its x and z to SiteTerrain.inspect.
		return origin;
	}

	@class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "sites_blueprints", method_35932 = 200)
	public void everySiteAndRotationBuildsWithLootAndReachableAnchor(class_4516 helper) {
		// index gives each kind and rotation pair its own chunk offset, so every build lands in a
		// fresh clearing and cannot be disturbed by earlier builds.
		int index = 0;
		for (SiteKind kind : SiteKind.values()) {
			for (class_2470 rotation : class_2470.values()) {
				// Slope 1 adds the one-block step, so inspect must accept and placement must
				// handle slightly uneven ground.
				class_2338 center = clearing(helper, index++, 1);
				class_3218 world = helper.method_35943();
				SiteTerrain terrain = SiteTerrain.inspect(world, center.method_10263(), center.method_10260(), kind);
				helper.method_46226(terrain != null, "Gentle terrain rejected for " + kind.id);
				SiteBlueprint blueprint = SiteBlueprints.create(kind);
				helper.method_46226(blueprint.place(world, terrain, kind, rotation, 1234L), "Placement failed: " + kind.id);
				// The anchor is found by rotating the blueprint's marker offset the same way
				// placement did and adding it to the terrain origin.
				class_2338 anchor = terrain.origin().method_10081(SiteBlueprint.rotate(blueprint.markerOffset(), rotation));
				helper.method_46226(world.method_8321(anchor) instanceof WitnessStoneBlockEntity, "Missing anchor: " + kind.id);
				WitnessStoneBlockEntity stone = (WitnessStoneBlockEntity) world.method_8321(anchor);
				helper.method_46226(stone.generated() && stone.kind() == kind, "Incorrect anchor data: " + kind.id);
				// The nearest indexed marker within 3 of the anchor must be this same instance,
				// which shows placement registered the stone with SiteEvents.
				helper.method_46226(SiteEvents.nearest(world, anchor, 3) == stone, "Loaded index missing anchor: " + kind.id);
				boolean foundChest = false;
				for (Map.Entry<class_2338, class_2680> entry : blueprint.blocks().entrySet()) {
					if (entry.getValue().method_27852(class_2246.field_10034)) {
						// Chest positions come from the blueprint's unrotated map through the same
						// rotate-and-offset step used for the anchor.
						class_2338 pos = terrain.origin().method_10081(SiteBlueprint.rotate(entry.getKey(), rotation));
						helper.method_46226(world.method_8321(pos) instanceof class_2595, "Missing chest: " + kind.id);
						class_2595 chest = (class_2595) world.method_8321(pos);
						helper.method_46226(chest.method_54869() != null, "Missing loot table: " + kind.id);
						boolean loot = false;
						// loot turns true if any slot holds a non-empty stack, so a chest with a
						// loot table set but every slot empty still fails.
						for (int slot = 0; slot < chest.method_5439(); slot++) {
							loot |= !chest.method_5438(slot).method_7960();
						}
						helper.method_46226(loot, "Loot table produced no items: " + kind.id);
						foundChest = true;
						// The block above the chest must not carry a block entity that would keep it from opening.
						helper.method_49994(world.method_8320(pos.method_10084()).method_31709(), "Container obstructed by block entity: " + kind.id);
					}
				}
				helper.method_46226(foundChest, "Site has no cache: " + kind.id);
				// Every planned block, not just chests, must land in the clearing's chunk on both
				// axes, which holds the whole build to one chunk.
				for (class_2338 pos : blueprint.blocks().keySet()) {
					class_2338 actual = terrain.origin().method_10081(SiteBlueprint.rotate(pos, rotation));
					helper.method_56606(actual.method_10263() >> 4, center.method_10263() >> 4, "Cross-chunk X write: " + kind.id);
					helper.method_56606(actual.method_10260() >> 4, center.method_10260() >> 4, "Cross-chunk Z write: " + kind.id);
					class_2680 planned = blueprint.blocks().get(pos);
					// Only the three block types named in the message as entrance, ladder and bell
					// are re-read, since they must still stand after neighbouring blocks were
					// placed.
					if (planned.method_27852(class_2246.field_10403) || planned.method_27852(class_2246.field_9983) || planned.method_27852(class_2246.field_16332)) {
						helper.method_46226(world.method_8320(actual).method_27852(planned.method_26204()), "Functional entrance/ladder/bell lost after neighbor update: " + kind.id);
					}
				}
			}
		}
		helper.method_36036();
	}

	@class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "sites_preflight", method_35932 = 100)
	public void preflightRejectsBuildingsWaterTreesAndCliffsWithoutWriting(class_4516 helper) {
		// Slope 0 keeps the ground level, so only the obstacles placed below can cause rejection.
		class_2338 center = clearing(helper, 0, 0);
		class_3218 world = helper.method_35943();
		SiteKind kind = SiteKind.WATCHSTONES;
		// The obstacle sits two blocks east of the centre in the second layer above ground, inside
		// the clearing's open space.
		class_2338 obstacle = center.method_10069(2, 1, 0);
		// Each candidate is placed alone, inspect must reject it, the block must still be there
		// afterwards to show inspect only reads, and the spot is reset before the next candidate.
		for (class_2248 block : new class_2248[] { class_2246.field_10034, class_2246.field_10382, class_2246.field_10431, class_2246.field_10161 }) {
			world.method_8652(obstacle, block.method_9564(), 2);
			helper.method_46226(SiteTerrain.inspect(world, center.method_10263(), center.method_10260(), kind) == null, "Preflight allowed " + block);
			helper.method_46226(world.method_8320(obstacle).method_27852(block), "Preflight changed terrain");
			world.method_8652(obstacle, class_2246.field_10124.method_9564(), 2);
		}
		// A five-high column three blocks east of the centre, rising from the origin layer, forms
		// the cliff that must be rejected.
		for (int dy = 0; dy < 5; dy++) {
			world.method_8652(center.method_10069(3, dy, 0), class_2246.field_10566.method_9564(), 2);
		}
		helper.method_46226(SiteTerrain.inspect(world, center.method_10263(), center.method_10260(), kind) == null, "Cliff accepted");
		// A centre on the chunk's edge would need a footprint reaching into the neighbouring chunk.
		helper.method_46226(SiteTerrain.inspect(world, (center.method_10263() >> 4) * 16, center.method_10260(), kind) == null, "Cross-chunk footprint accepted");
		helper.method_36036();
	}

	@class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "sites_lore", method_35932 = 120)
	public void loreIsEnglishPersistentAndCannotBeFarmed(class_4516 helper) {
		class_2338 center = clearing(helper, 0, 0);
		class_3218 world = helper.method_35943();
		SiteKind kind = SiteKind.HOLLOW_WELL;
		SiteTerrain terrain = SiteTerrain.inspect(world, center.method_10263(), center.method_10260(), kind);
		SiteBlueprint bp = SiteBlueprints.create(kind);
		bp.place(world, terrain, kind, class_2470.field_11467, 123L);
		class_2338 anchor = terrain.origin().method_10081(bp.markerOffset());
		WitnessStoneBlockEntity stone = (WitnessStoneBlockEntity) world.method_8321(anchor);
		class_3222 player = survivalPlayer(helper);
		player.method_31548().method_5448();
		stone.readInscription(player);
		// A second read must not hand out another book; the count below expects exactly one.
		stone.readInscription(player);
		int books = 0;
		// Every slot is scanned and matching stack counts are summed, so two records in one stack
		// or in two stacks both fail the check below.
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (stack.method_31574(class_1802.field_8360)) {
				books += stack.method_7947();
				class_9302 content = stack.method_57824(class_9334.field_49606);
				// Each record must have exactly two pages and carry the kind's bookTitle.
				helper.method_46226(content != null && content.comp_2422().size() == 2, "Record pages missing");
				helper.method_56606(content.comp_2419().comp_2369(), kind.bookTitle, "Wrong record title");
			}
		}
		helper.method_56606(books, 1, "Inscription can be farmed");
		// Stage 2 with a next stage tick of 8000 is set before saving, so the reloaded copy can be
		// checked against known values.
		stone.scene(2, 8000L);
		// Round-trip the marker through NBT to check that its state survives a reload.
		class_2487 tag = stone.method_38242(world.method_30349());
		// The restored entity is a separate object built only from the saved tag at the marker's
		// position and block state.
		WitnessStoneBlockEntity restored = (WitnessStoneBlockEntity) class_2586.method_11005(anchor, world.method_8320(anchor), tag, world.method_30349());
		helper.method_46226(restored != null && restored.noteTaken() && restored.stage() == 2, "Marker reload lost history");
		helper.method_56606(restored.nextStageTick(), 8000L, "Scene delay lost");
		helper.method_56606(restored.kind(), kind, "Site identity lost");
		// Replacing the marker block must also drop it from SiteEvents' index; the lookup radius
		// of 4 is wider than the one used after placement.
		world.method_8652(anchor, class_2246.field_10124.method_9564(), 3);
		helper.method_46226(SiteEvents.nearest(world, anchor, 4) == null, "Broken marker remains indexed");
		// The fake player leaves the player list and is discarded so it does not outlive the test.
		world.method_8503().method_3760().method_14611(player);
		player.method_31472();
		helper.method_36036();
	}

	@class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "sites_events", method_35932 = 160)
	public void siteScenesRespectGraceRecoveryAndPersistCompletion(class_4516 helper) {
		class_2338 center = clearing(helper, 0, 0);
		class_3218 world = helper.method_35943();
		SiteKind kind = SiteKind.SURVEY_TOWER;
		SiteTerrain terrain = SiteTerrain.inspect(world, center.method_10263(), center.method_10260(), kind);
		SiteBlueprint bp = SiteBlueprints.create(kind);
		bp.place(world, terrain, kind, class_2470.field_11467, 14L);
		WitnessStoneBlockEntity stone = (WitnessStoneBlockEntity) world.method_8321(terrain.origin().method_10081(bp.markerOffset()));
		class_3222 player = survivalPlayer(helper);
		// The player is put at the clearing centre's x, height 100 and two blocks along z, so it
		// stands at the site while ticks run.
		player.method_5808(center.method_10263(), 100.0, center.method_10260() + 2, 0.0F, 0.0F);
		// Every scheduling field is reset so that only the clock and recoveryUntil values set
		// below decide each outcome.
		EncounterState state = EncounterState.get(world);
		state.firstDay = 0L;
		state.clock = 20L;
		state.nextEvent = 0L;
		state.recoveryUntil = 0L;
		state.peaceUntilDay = 0L;
		state.active = null;
		world.method_29199(38_000L);
		// At clock 20 the tick must return 0, since scenes are held back during the grace period.
		helper.method_56606(SiteEvents.tick(world, player, state, 2), 0.0F, "Scene bypassed grace period");
		// The clock moves to 7000 and five ticks run, letting the player linger long enough for
		// stage 1 to begin.
		state.clock = 7_000L;
		for (int i = 0; i < 5; i++) {
			SiteEvents.tick(world, player, state, 2);
		}
		helper.method_56606(stone.stage(), 1, "Lingering did not begin scene");
		// Clock 7200 with recoveryUntil 8000 is inside recovery, so the stage must stay 1;
		// clearing recoveryUntil at the same clock lets the very next tick reach stage 2.
		state.clock = 7_200L;
		state.recoveryUntil = 8_000L;
		SiteEvents.tick(world, player, state, 2);
		helper.method_56606(stone.stage(), 1, "Recovery did not pause scene");
		state.recoveryUntil = 0L;
		SiteEvents.tick(world, player, state, 2);
		helper.method_56606(stone.stage(), 2, "Scene second stage missing");
		state.clock = 7_400L;
		SiteEvents.tick(world, player, state, 2);
		helper.method_46226(stone.sceneDone(), "Scene never completed");
		// After completion at clock 7400, jumping to 12000 must leave the stage at 3, so a
		// finished scene does not start over.
		state.clock = 12_000L;
		SiteEvents.tick(world, player, state, 2);
		helper.method_56606(stone.stage(), 3, "Completed scene replayed");
		// As in the lore test, the joined player is removed from the player list and discarded
		// before the test ends.
		world.method_8503().method_3760().method_14611(player);
		player.method_31472();
		helper.method_36036();
	}

	// Joins a fake survival player over an in-memory connection.
	private class_3222 survivalPlayer(class_4516 helper) {
		class_3218 world = helper.method_35943();
		MinecraftServer server = world.method_8503();
		// A fresh random UUID keeps each fake player's profile distinct from any other joined in
		// the same run.
		class_8792 data = class_8792.method_53824(new GameProfile(UUID.randomUUID(), "site-qa"), false);
		class_3222 player = new class_3222(server, world, data.comp_1959(), data.comp_1961());
		class_2535 connection = new class_2535(class_2598.field_11941);
		// Wrapping the connection in Netty's EmbeddedChannel gives it an in-memory channel, so the
		// join below needs no network socket.
		new EmbeddedChannel(connection);
		// Joining through the server's player list is the reason callers later remove the player
		// from that same list.
		server.method_3760().method_14570(connection, player, data);
		player.method_7336(class_1934.field_9215);
		return player;
	}
}
