/*
 * Runs the world's horror encounters from a server tick, driving one player with a shared
 * EncounterState that counts its own clock in ticks. Each pass settles preview, death and
 * eligibility, and ends expired or daylit encounters. It then either stays quiet during peace or
 * recovery, or picks the night's next event: a sound, a sighting, a knock or a hunt. Spawned mobs
 * are tracked by UUID in state.active, which spawn sets and which encounterEnded, banish and the
 * tick clear, so spawn refuses a second tracked encounter. Tension and chapter are sent to the
 * client on most paths.
 */
package dev.pelrilix.director;

import dev.pelrilix.PelriLix;
import dev.pelrilix.HorrorConfig;
import dev.pelrilix.ModContent;
import dev.pelrilix.block.ThresholdWardBlock;
import dev.pelrilix.entity.SkinwalkerEntity;
import dev.pelrilix.network.AtmospherePayload;
import dev.pelrilix.world.SiteEvents;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1267;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_6306;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

public final class EncounterDirector {
	public static void tick(MinecraftServer server) {
		// Work proceeds only on every 20th server tick and only for the first listed player; the
		// two server checks before it also return early.
		if (server.method_3816() || server instanceof class_6306 || server.method_3780() % 20 != 0) return;
		class_3218 world = server.method_30002();
		if (server.method_3760().method_14571().isEmpty()) return;
		class_3222 player = server.method_3760().method_14571().getFirst();
		tickForPlayer(world, player);
	}

	public static void tickForPlayer(class_3218 world, class_3222 player) {
		EncounterState state = EncounterState.get(world);
		// The clock moves by 20 per call to match the 20-tick cadence, so every timer in state is
		// in ticks.
		state.clock += 20;
		state.method_80();
		// Long.MIN_VALUE marks a world not yet started; the first call records the day and delays
		// the first event by the grace period, e.g. 60 seconds gives 1200 ticks.
		if (state.firstDay == Long.MIN_VALUE) {
			state.firstDay = Math.floorDiv(world.method_8532(), 24000L);
			state.nextEvent = state.clock + HorrorConfig.INSTANCE.firstDayGraceSeconds * 20L;
		}
		int chapter = Pacing.chapter(state.firstDay, world.method_8532());
		// A creative player who started a preview sees chapter 3 at tension 0.9, and nothing else
		// runs until previewUntil passes.
		if (player.method_7337() && state.clock < state.previewUntil) {
			sync(player, state, 3, 0.9F, false);
			return;
		}

		// The bell reply fires once, because zeroing bellReplyAt stops it from repeating.
		if (HorrorConfig.INSTANCE.enabled && state.bellReplyAt > 0 && state.clock >= state.bellReplyAt && player.method_5805() && player.method_37908() == world) {
			state.bellReplyAt = 0;
			soundBehind(world, player, ModContent.CRY, 18, 1.0F);
			player.method_7270(new class_1799(ModContent.REMNANT));
			award(player, "third_bell");
			ChatVoice.say(player, state, 20);
		}
		// While the player is dead, recoveryUntil keeps sliding forward each call, so after
		// respawn the next event waits the full recovery counted from the last dead tick.
		if (!player.method_5805()) {
			state.dead = true;
			state.recoveryUntil = state.clock + HorrorConfig.INSTANCE.recoverySeconds * 20L;
		} else if (state.dead) {
			state.dead = false;
			state.nextEvent = state.recoveryUntil;
		}
		// Eligible means enabled, alive, neither creative nor spectator, in the overworld and not
		// on peaceful difficulty.
		boolean eligible = HorrorConfig.INSTANCE.enabled && player.method_5805() && !player.method_7337() && !player.method_7325()
			&& player.method_37908().method_27983() == class_1937.field_25179 && world.method_8407() != class_1267.field_5801;
		// A UUID whose entity isn't loaded or isn't a SkinwalkerEntity gives null here.
		SkinwalkerEntity mob = state.active == null ? null : world.method_14190(state.active) instanceof SkinwalkerEntity e ? e : null;
		// Ineligible or sleeping players lose any encounter and push the next event at least 400
		// ticks out.
		if (!eligible || player.method_6113()) {
			if (mob != null) mob.method_31472();
			state.active = null;
			state.nextEvent = Math.max(state.nextEvent, state.clock + 400L);
			sync(player, state, chapter, 0, false);
			return;
		}

		// A loaded mob ends when dead, past activeUntil or at daybreak; a hunt that reaches day
		// with the player alive earns third_night.
		if (mob != null && (!mob.method_5805() || state.clock > state.activeUntil || !Pacing.isNight(world.method_8532()))) {
			if (state.activeWasHunt && player.method_5805() && !Pacing.isNight(world.method_8532())) award(player, "third_night");
			if (mob.method_5805()) mob.method_31472();
			state.active = null;
			state.activeWasHunt = false;
			state.ambienceUntil = 0;
			mob = null;
			state.recoveryUntil = state.clock + HorrorConfig.INSTANCE.recoverySeconds * 20L;
		}
		// Covers a tracked mob that isn't loaded, which the block above can't see.
		if (state.active != null && state.clock > state.activeUntil) {
			state.active = null;
			state.activeWasHunt = false;
			state.recoveryUntil = state.clock + HorrorConfig.INSTANCE.recoverySeconds * 20L;
		}

		long day = Math.floorDiv(world.method_8532(), 24000L);
		boolean night = Pacing.isNight(world.method_8532());
		// On the first call of each night the counter resets, and the first event lands at least
		// 300 to 899 ticks out.
		if (night && state.lastNight != day) {
			state.lastNight = day; state.tonight = 0;
			state.nextEvent = Math.max(state.nextEvent, state.clock + 300 + world.field_9229.method_43048(600));
		}
		// Peace after banishing and the recovery window only keep the client synced at zero
		// tension.
		if (state.peaceUntilDay > day || state.clock < state.recoveryUntil) {
			sync(player, state, chapter, 0, false);
			return;
		}
		if (mob != null) observeDoor(world, player, mob, state);
		float siteTension = SiteEvents.tick(world, player, state, chapter);
		// A hunting mob gives 0.95; otherwise tension rises by chapter, and ambience from a recent
		// event lingers 800 ticks at night.
		float tension = mob != null ? (mob.isHunting() ? 0.95F : chapter == 1 ? 0.18F : 0.50F)
			: night && state.clock < state.ambienceUntil ? (chapter == 1 ? 0.16F : chapter == 2 ? 0.36F : 0.68F) : 0;
		sync(player, state, chapter, Math.max(tension, siteTension), mob != null && mob.isHunting());
		// Events wait while a site is tense, an encounter is running or the timer hasn't expired.
		if (siteTension > 0.15F || state.active != null || state.clock < state.nextEvent) return;
		if (!night) {
			// A single early warning late in the first day.
			if (chapter == 1 && state.warnings == 0 && Math.floorMod(world.method_8532(), 24000L) > 10500) {
				soundBehind(world, player, ModContent.FOOTSTEP, 9, 0.45F);
				state.warnings++;
				state.nextEvent = state.clock + 2400L;
			}
			return;
		}
		// Pacing.budget caps events per night, and hunts count toward it.
		if (state.tonight >= Pacing.budget(chapter)) return;
		// At most one hunt per day, and never while a charged ward is within 8 blocks; a failed
		// spawn retries after 400 ticks.
		if (Pacing.canHunt(chapter, state.warnings, state.tonight, state.clock >= state.recoveryUntil) && state.huntNight != (int) day && !protectedByWard(world, player.method_24515())) {
			if (spawn(world, player, state, true, chapter)) { state.huntNight = (int) day; state.tonight++; }
			else state.nextEvent = state.clock + 400L;
			return;
		}
		// Chapter 1 draws from cry, footstep and sighting; later chapters add whisper and door
		// knock.
		int event = world.field_9229.method_43048(chapter == 1 ? 3 : 5);
		// The first event of a chapter 1 night is always the distant cry.
		if (state.tonight == 0 && chapter == 1) event = 0;
		// A repeat of the last event steps to the next one, e.g. a second roll of 2 in chapter 1
		// becomes 0.
		if (event == state.lastEvent) event = (event + 1) % (chapter == 1 ? 3 : 5);
		// From chapter 3, a night before its hunt opens with a cry and then a whisper, overriding
		// both the roll and the repeat rule.
		if (chapter >= 3 && state.huntNight != (int) day && state.tonight < 2) event = state.tonight == 0 ? 0 : 3;
		boolean happened = true;
		switch (event) {
			case 0 -> soundBehind(world, player, ModContent.CRY, chapter == 1 ? 45 : 26, chapter == 1 ? 0.75F : 1.2F);
			case 1 -> soundBehind(world, player, ModContent.FOOTSTEP, chapter == 1 ? 14 : 7, 0.7F);
			case 2 -> happened = spawn(world, player, state, false, chapter);
			case 3 -> { soundBehind(world, player, ModContent.WHISPER, 12, 0.7F); if (state.warnings >= 3) ChatVoice.sayOneOf(player, state, 1, 17, 14); }
			case 4 -> {
				// Knock on a door the mob saw the player near, otherwise fall back to a sighting.
				if (state.observedDoor != null && state.observedDoor.method_19771(player.method_24515(), 20.0) && world.method_22340(state.observedDoor) && world.method_8320(state.observedDoor).method_26204() instanceof class_2323) {
					sound(world, class_243.method_24953(state.observedDoor), ModContent.KNOCK, 0.9F);
					if (state.doorVisits >= 3) ChatVoice.say(player, state, 15); else ChatVoice.sayOneOf(player, state, 6, 12, 3);
				} else happened = spawn(world, player, state, false, chapter);
			}
			default -> { }
		}
		// A failed sighting or knock fallback leaves the counters untouched and retries in 400
		// ticks.
		if (!happened) { state.nextEvent = state.clock + 400L; return; }
		state.lastEvent = event; state.tonight++; state.warnings++;
		state.ambienceUntil = state.clock + 800L;
		// Any event unlocks at least journal page 1.
		state.discoveries = Math.max(state.discoveries, 1); award(player, "first_sign");
		// With Pacing.gap returning 1800, a roll of 450 and frequency 2.0, the next event comes
		// 1125 ticks later.
		state.nextEvent = state.clock + (long) ((Pacing.gap(chapter) + world.field_9229.method_43048(900)) / HorrorConfig.INSTANCE.frequency);
	}

	/**
	 * Returns false when a mob is already tracked, no spot is found, the entity can't be created
	 * or the world refuses it; chapter 1 passes 34 and 60 to SpawnLocator.find, later chapters 22
	 * and 42.
	 */
	public static boolean spawn(class_3218 world, class_3222 player, EncounterState state, boolean hunt, int chapter) {
		if (state.active != null) return false;
		class_2338 pos = SpawnLocator.find(world, player, chapter == 1 ? 34 : 22, chapter == 1 ? 60 : 42);
		if (pos == null) return false;
		SkinwalkerEntity mob = ModContent.SKINWALKER.method_5883(world);
		if (mob == null) return false;
		mob.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
		mob.configure(player.method_5667(), chapter, hunt);
		state.active = mob.method_5667(); state.activeWasHunt = hunt;
		// Hunts last the configured seconds plus 1000 ticks; sightings last 700 ticks in chapter 1
		// and 1300 later.
		state.activeUntil = state.clock + (hunt ? HorrorConfig.INSTANCE.huntSeconds * 20L + 1000L : chapter == 1 ? 700L : 1300L);
		state.method_80();
		// The UUID is recorded before adding, and cleared again if the add fails.
		if (!world.method_8649(mob)) { state.active = null; return false; }
		return true;
	}

	/**
	 * Scene 10 clears every SkinwalkerEntity within 96 blocks and ends preview mode; scenes 0 to 2
	 * play sounds, 3 only sets the mood, and every other number spawns a preview mob 7 blocks
	 * ahead, facing the player. Preview lasts 900 ticks and is not tracked in state.active.
	 */
	public static void preview(class_3222 player, int scene) {
		class_3218 world = player.method_51469();
		EncounterState state = EncounterState.get(world);
		if (scene == 10) {
			for (SkinwalkerEntity mob : world.method_8390(SkinwalkerEntity.class, player.method_5829().method_1014(96), e -> true)) mob.method_31472();
			state.active = null;
			state.previewUntil = 0;
			sync(player, state, 3, 0, false);
			return;
		}
		state.previewUntil = state.clock + 900;
		switch (scene) {
			case 0 -> soundBehind(world, player, ModContent.CRY, 30, 1.0F);
			case 1 -> soundBehind(world, player, ModContent.FOOTSTEP, 6, 0.8F);
			case 2 -> { soundBehind(world, player, ModContent.WHISPER, 5, 0.7F); player.method_7353(class_2561.method_43470("<???> you heard that.").method_27692(class_124.field_1080), false); }
			case 3 -> { }
			default -> {
				for (SkinwalkerEntity old : world.method_8390(SkinwalkerEntity.class, player.method_5829().method_1014(96), e -> true)) old.method_31472();
				SkinwalkerEntity mob = ModContent.SKINWALKER.method_5883(world); class_243 direction = player.method_5828(1.0F);
				class_243 pos = player.method_19538().method_1031(direction.field_1352 * 7, 0, direction.field_1350 * 7);
				mob.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, player.method_36454() + 180, 0);
				// Scenes 5, 6 and 7 pick variants 1 to 3; scene 9 passes true as the last
				// configurePreview argument, and scene 8 reveals the mob at once.
				int variant; switch (scene) { case 5 -> variant = 1; case 6 -> variant = 2; case 7 -> variant = 3; default -> variant = 0; }
				mob.configurePreview(player.method_5667(), variant, scene == 9);
				if (scene == 8) mob.reveal(); world.method_8649(mob);
			}
		}
		sync(player, state, 3, 0.9F, false);
	}

	public static void sound(class_3218 world, class_243 pos, class_3414 event, float volume) {
		// Pitch varies between 0.94 and 1.06, and volume is scaled by the config.
		world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, event, class_3419.field_15251, volume * HorrorConfig.INSTANCE.soundVolume, 0.94F + world.field_9229.method_43057() * 0.12F);
	}

	public static void award(class_3222 player, String id) {
		// A missing advancement is skipped; the criterion name is always event.
		class_8779 advancement = player.method_5682().method_3851().method_12896(PelriLix.id(id));
		if (advancement != null) player.method_14236().method_12878(advancement, "event");
	}

	public static void encounterEnded(class_3218 world, SkinwalkerEntity mob, boolean survived) {
		EncounterState state = EncounterState.get(world);
		// Mobs other than the tracked one, such as preview mobs, are ignored.
		if (!mob.method_5667().equals(state.active)) return;
		if (state.activeWasHunt && survived) {
			// Only the first listed player can earn the hunt award here.
			class_3222 player = world.method_8503().method_3760().method_14571().stream().findFirst().orElse(null);
			if (player != null && player.method_5805()) award(player, "third_night");
		}
		state.active = null;
		state.activeWasHunt = false;
		state.ambienceUntil = 0;
		state.recoveryUntil = state.clock + HorrorConfig.INSTANCE.recoverySeconds * 20L;
		state.method_80();
	}

	private static void soundBehind(class_3218 world, class_3222 player, class_3414 event, int distance, float volume) {
		// Example: distance 9 while facing north puts the sound 9 blocks south and one block up,
		// then shifts x and z by -4 to 4.
		class_243 direction = player.method_5828(1.0F).method_1021(-distance);
		class_243 soundPos = player.method_19538().method_1031(direction.field_1352, 1, direction.field_1350).method_1031(world.field_9229.method_43048(9) - 4, 0, world.field_9229.method_43048(9) - 4);
		sound(world, soundPos, event, volume);
	}

	private static void sync(class_3222 player, EncounterState state, int chapter, float tension, boolean hunting) {
		// Clients without the payload channel are skipped.
		if (ServerPlayNetworking.canSend(player, AtmospherePayload.ID)) ServerPlayNetworking.send(player, new AtmospherePayload(tension, chapter, state.discoveries, hunting));
	}

	private static void observeDoor(class_3218 world, class_3222 player, SkinwalkerEntity mob, EncounterState state) {
		// Checks only when the clock is a multiple of 100 and the mob can see the player within 40
		// blocks.
		if (!mob.method_6057(player) || mob.method_5858(player) > 1600 || state.clock % 100 != 0) return;
		// Scans the 5 by 4 by 5 box around the player's feet and keeps the first door found,
		// copied as immutable because the iterator reuses one mutable position.
		for (class_2338 candidate : class_2338.method_10097(player.method_24515().method_10069(-2, -1, -2), player.method_24515().method_10069(2, 2, 2))) {
			if (world.method_8320(candidate).method_26204() instanceof class_2323) { state.observedDoor = candidate.method_10062(); state.lastObservedDoor = state.clock; break; }
		}
	}

	public static boolean protectedByWard(class_3218 world, class_2338 pos) {
		EncounterState state = EncounterState.get(world);
		for (class_2338 ward : state.wards) {
			// A ward counts only within 8 blocks, in a loaded area, while still the ward block and
			// with at least one charge.
			if (ward.method_19771(pos, 8.0) && world.method_22340(ward)) {
				class_2680 block = world.method_8320(ward);
				if (block.method_27852(ModContent.WARD) && block.method_11654(ThresholdWardBlock.CHARGES) > 0) return true;
			}
		}
		return false;
	}

	public static void banish(class_3218 world, class_3222 player, SkinwalkerEntity mob) {
		// Preview mobs just vanish with the sound and leave state alone.
		if (mob.isPreview()) { sound(world, mob.method_19538(), ModContent.BANISH_SOUND, 1.0F); mob.method_31472(); return; }
		EncounterState state = EncounterState.get(world);
		// Peace holds while peaceUntilDay exceeds the current day, so banishing on day 10 keeps
		// days 10 through 13 quiet.
		state.peaceUntilDay = Math.floorDiv(world.method_8532(), 24000L) + 4L;
		// Discoveries 5 unlocks every journal page.
		state.discoveries = 5; state.active = null; state.method_80(); state.activeWasHunt = false; state.ambienceUntil = 0;
		award(player, "banish"); sound(world, mob.method_19538(), ModContent.BANISH_SOUND, 1.0F);
		mob.method_5775(new class_1799(ModContent.REMNANT, 3)); mob.method_31472();
		// Shown in the action bar rather than chat.
		player.method_7353(class_2561.method_43470("The woods exhale. Three quiet nights remain.").method_27692(class_124.field_1080), true);
	}
}
