/*
 * Hooks block use and block breaking so nearby skinwalkers hear player noise and the encounter
 * state tracks door use and a bell sequence. Use events count only in the overworld, for
 * non-spectators, while the config is enabled, and always return the pass result so normal
 * interaction continues.
 */
package dev.pelrilix.director;

import dev.pelrilix.HorrorConfig;
import dev.pelrilix.entity.SkinwalkerEntity;

import java.util.List;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class WorldInteractions {
    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            if (!(world instanceof class_3218 server) || !(player instanceof class_3222 serverPlayer) || world.method_27983() != class_1937.field_25179 || player.method_7325() || !HorrorConfig.INSTANCE.enabled) return class_1269.field_5811;
            class_2680 state = world.method_8320(hit.method_17777()); EncounterState encounter = EncounterState.get(server);
            // Living skinwalkers within 32 blocks of the player are gathered once for the door
            // checks.
            List<SkinwalkerEntity> nearby = server.method_8390(SkinwalkerEntity.class, player.method_5829().method_1014(32.0D), SkinwalkerEntity::method_5805);
            if (state.method_26204() instanceof class_2323) {
                nearby.forEach(skinwalker -> skinwalker.hear(class_243.method_24953(hit.method_17777())));
                if (nearby.stream().anyMatch(skinwalker -> skinwalker.method_6057(serverPlayer))) {
                    // Door visits count only while a skinwalker can see the player; the same door
                    // increments doorVisits, and a new door stores an immutable copy and restarts
                    // at 1.
                    if (hit.method_17777().equals(encounter.observedDoor)) encounter.doorVisits++; else { encounter.observedDoor = hit.method_17777().method_10062(); encounter.doorVisits = 1; }
                    encounter.lastObservedDoor = encounter.clock;
                    // The block state was read before this click took effect, so this checks the
                    // door's value prior to the click, and only once warnings reach 3.
                    if (state.method_11654(class_2323.field_10945) && encounter.warnings >= 3) ChatVoice.say(serverPlayer, encounter, 7);
                    encounter.method_80();
                }
            }
            if (state.method_27852(class_2246.field_16332) && Pacing.isNight(world.method_8532()) && !encounter.bellSecret && !player.method_7337()) {
                // Rings under 200 clock ticks apart chain: rings at 100, 250 and 400 reach 3,
                // which sets bellSecret with a reply due at 480, while a gap of 200 or more
                // restarts at 1. Creative players are ignored, and once the secret is set, further
                // rings change nothing.
                encounter.bellRings = encounter.clock - encounter.lastBell < 200L ? encounter.bellRings + 1 : 1; encounter.lastBell = encounter.clock;
                if (encounter.bellRings >= 3) { encounter.bellSecret = true; encounter.bellReplyAt = encounter.clock + 80L; }
                encounter.method_80();
            }
            return class_1269.field_5811;
        });
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Breaking a block alerts skinwalkers within 20 blocks in any server world, without
            // the config, dimension or spectator checks.
            if (world instanceof class_3218 server) server.method_8390(SkinwalkerEntity.class, player.method_5829().method_1014(20.0D), SkinwalkerEntity::method_5805).forEach(skinwalker -> skinwalker.hear(class_243.method_24953(pos)));
        });
    }
}
