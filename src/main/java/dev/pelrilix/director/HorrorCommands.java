/*
 * Registers a pelrilix command tree, usable only at permission level 2, for inspecting and
 * steering the encounter director. Most subcommands fetch EncounterState from the server's primary
 * world and edit its fields directly. night and quiet call method_80 after their changes. watcher
 * and hunt both go through summon, while kit and reload leave the state untouched.
 */
package dev.pelrilix.director;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import dev.pelrilix.HorrorConfig;
import dev.pelrilix.ModContent;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class HorrorCommands {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> dispatcher.register(
            class_2170.method_9247("pelrilix").requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("status").executes(context -> {
                    class_3218 world = context.getSource().method_9211().method_30002(); EncounterState state = EncounterState.get(world);
                    // Status reports the chapter computed from firstDay and the current time,
                    // followed by the raw counters and timers.
                    context.getSource().method_9226(() -> class_2561.method_43470("Chapter " + Pacing.chapter(state.firstDay, world.method_8532()) + " | warnings " + state.warnings + " | events " + state.tonight + " | clock " + state.clock + " | next " + state.nextEvent + " | active " + state.active), false); return 1;}))
                .then(class_2170.method_9247("night").then(class_2170.method_9244("number", IntegerArgumentType.integer(1, 3)).executes(context -> {
                    // night only accepts values from 1 to 3, matching the chapter range.
                    class_3218 world = context.getSource().method_9211().method_30002(); EncounterState state = EncounterState.get(world); int night = IntegerArgumentType.getInteger(context, "number"); long day = Math.floorDiv(world.method_8532(), 24000L);
                    // firstDay is moved back so the current day counts as the chosen night: on day
                    // 10 with night 3 it becomes 8, and Pacing.chapter gives 10 - 8 + 1 = 3. Time
                    // is set to tick 13500 of that day, inside Pacing.isNight's range, with the
                    // next event 100 clock ticks away and the counters and cooldowns cleared.
                    state.firstDay = day - night + 1L; world.method_29199(day * 24000L + 13500L); state.nextEvent = state.clock + 100L; state.tonight = 0; state.lastNight = day; state.recoveryUntil = 0L; state.peaceUntilDay = 0L; state.method_80(); return 1;})))
                .then(class_2170.method_9247("watcher").executes(context -> summon(context.getSource().method_9207(), false)))
                .then(class_2170.method_9247("hunt").executes(context -> summon(context.getSource().method_9207(), true)))
                .then(class_2170.method_9247("kit").executes(context -> { class_3222 player = context.getSource().method_9207();
                    // Gives one of each of these four items, then stacks of flares, ash and lures.
                    for (class_1792 item : new class_1792[]{ModContent.JOURNAL, ModContent.LANTERN, ModContent.CARVER, ModContent.WARD_ITEM, }) player.method_7270(new class_1799(item));
                    player.method_7270(new class_1799(ModContent.FLARE, 8)); player.method_7270(new class_1799(ModContent.ASH, 2)); player.method_7270(new class_1799(ModContent.LURE, 8)); return 1;}))
                .then(class_2170.method_9247("quiet").executes(context -> { class_3218 world = context.getSource().method_9211().method_30002(); EncounterState state = EncounterState.get(world); if (state.active != null && world.method_14190(state.active) != null) world.method_14190(state.active).method_31472(); state.active = null; state.recoveryUntil = state.clock + 12000L; state.method_80(); return 1;}))
                .then(class_2170.method_9247("reload").executes(context -> { HorrorConfig.load(); return 1; }))));
    }

    /**
     * Removes any tracked creature and zeroes recoveryUntil and peaceUntilDay before spawning,
     * passing 3 for hunts and 2 otherwise. It returns 0 and tells the player when spawn fails.
     */
    private static int summon(class_3222 player, boolean hunt) {
        class_3218 world = player.method_51469(); EncounterState state = EncounterState.get(world);
        if (state.active != null && world.method_14190(state.active) != null) world.method_14190(state.active).method_31472();
        state.active = null; state.recoveryUntil = 0L; state.peaceUntilDay = 0L;
        boolean spawned = EncounterDirector.spawn(world, player, state, hunt, hunt ? 3 : 2);
        if (!spawned) player.method_7353(class_2561.method_43470("No safe loaded spawn position. Try an open area at night."), false);
        return spawned ? 1 : 0;
    }
}
