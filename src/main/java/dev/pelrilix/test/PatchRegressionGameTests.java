/*
 * Regression game tests call the mod's flare, ash, lantern, lure and preview code directly against
 * a fake player and spawned creatures, then assert on creature phases, stack counts, item damage
 * and saved tags. Each test gets a player from player(c), which attaches it over an embedded
 * channel and prepares a walled-off area at the test origin, and places creatures with mob at
 * block offsets from that player. The tests invoke use and tick methods directly rather than
 * waiting for the server to run them. Some tests write fields of the world-wide EncounterState,
 * and every test runs its cleanup calls in a finally block so a failed assertion still removes the
 * player and creatures.
 */
package dev.pelrilix.test;

import com.mojang.authlib.GameProfile;

import dev.pelrilix.HorrorConfig;
import dev.pelrilix.ModContent;
import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.director.EncounterState;
import dev.pelrilix.entity.SkinwalkerEntity;

import io.netty.channel.embedded.EmbeddedChannel;

import java.util.UUID;

import net.fabricmc.fabric.api.gametest.v1.FabricGameTest;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_2535;
import net.minecraft.class_2598;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4516;
import net.minecraft.class_6302;
import net.minecraft.class_8792;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * The class has no fields; every test reads the world through c.method_35943() and shares nothing
 * with the other tests except that world and its EncounterState.
 */
public final class PatchRegressionGameTests implements FabricGameTest {

    @class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "patch_flare")
    public void flareUsesARadiusRatherThanAnExpandedCube(class_4516 c) {
        class_3222 player = player(c);
        // At offset (10, 0) this creature is 10 blocks away, well inside the 18-block radius named
        // in the failure message.
        SkinwalkerEntity near = mob(c, player, 10, 0);
        // At (17, 17) each axis is within 18, so a cube check would catch it, but the true
        // distance is sqrt(17*17 + 17*17), about 24.04, so a radius check must leave it in WATCH.
        SkinwalkerEntity corner = mob(c, player, 17, 17);

        try {
            player.method_6122(class_1268.field_5808, new class_1799(ModContent.FLARE, 2));
            ModContent.FLARE.method_7836(c.method_35943(), player, class_1268.field_5808);
            c.method_56606(near.phase(), SkinwalkerEntity.RETREAT, "Visible nearby creature was not repelled");
            c.method_56606(corner.phase(), SkinwalkerEntity.WATCH,
                    "Flare affected a creature outside its 18-block radius");
            c.method_56606(player.method_6047().method_7947(), 1, "Flare consumption incorrect");
            c.method_36036();
        } finally {
            near.method_31472();
            corner.method_31472();
            c.method_35943().method_8503().method_3760().method_14611(player);
            player.method_31472();
        }
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "patch_ash")
    public void ashCannotBanishOutsideSevenBlocks(class_4516 c) {
        class_3222 player = player(c);
        // At (6, 6) both axes are within seven, yet the distance is about 8.49 blocks, so this
        // target separates a radius check from a per-axis box.
        SkinwalkerEntity corner = mob(c, player, 6, 6);
        corner.method_6033(16);
        try {
            player.method_6122(class_1268.field_5808, new class_1799(ModContent.ASH, 2));
            ModContent.ASH.method_7836(c.method_35943(), player, class_1268.field_5808);
            c.method_49994(corner.method_31481(),
                    "Ash banished a target beyond seven blocks");
            // The count must still be 2, because a banishment that finds no target may not use up
            // ash.
            c.method_56606(player.method_6047().method_7947(), 2,
                    "Failed banishment consumed ash");
            c.method_36036();
        } finally {
            corner.method_31472();
            c.method_35943().method_8503().method_3760().method_14611(player);
            player.method_31472();
        }
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "patch_lantern")
    public void lanternCannotRevealBeyondItsBeamRange(class_4516 c) {
        class_3222 player = player(c);
        // At (12, 12) the creature sits about 16.97 blocks away, just past the 16-block range in
        // the failure message.
        SkinwalkerEntity corner = mob(c, player, 12, 12);
        corner.configure(player.method_5667(), 2, false);
        try {
            player.method_5808(player.method_23317(), player.method_23318(), player.method_23321(),
                    -45, 0);
            player.method_5847(-45);
            // Both vectors are unit length, so the dot product is the cosine of the angle between
            // the look direction and the line to the creature; above 0.93 means less than about
            // 21.6 degrees off.
            c.method_46226(player.method_5828(1).method_1026(
                    corner.method_33571().method_1020(player.method_33571()).method_1029()) > 0.93D,
                    "QA beam is not aimed at the target");
            // These two checks make sure a failed reveal is caused by range alone, not by aim or
            // line of sight.
            c.method_46226(player.method_6057(corner), "QA target is not visible");
            class_1799 lantern = new class_1799(ModContent.LANTERN);
            player.method_6122(class_1268.field_5808, lantern);
            int duration = ModContent.LANTERN.method_7881(lantern, player);
            // The fourth argument is duration minus 5, so this call is a use tick a few ticks
            // after use started, not the first one.
            ModContent.LANTERN.method_7852(c.method_35943(), player, lantern, duration - 5);
            c.method_49994(corner.isExposed(), "Lantern revealed a target beyond 16 blocks");

            // Moving to (8, 8) puts the creature about 11.3 blocks away on the same diagonal, so
            // it stays in the beam and inside range for the positive case.
            corner.method_5808(player.method_23317() + 8, player.method_23318(),
                    player.method_23321() + 8, 0, 0);
            ModContent.LANTERN.method_7852(c.method_35943(), player, lantern, duration - 10);
            c.method_46226(corner.isExposed(),
                    "Lantern failed to reveal a visible target inside its range");
            c.method_36036();
        } finally {
            corner.method_31472();
            c.method_35943().method_8503().method_3760().method_14611(player);
            player.method_31472();
        }
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "patch_preview")
    public void creativeRevealAndBanishDoNotAlterSurvivalProgress(class_4516 c) {
        class_3222 player = player(c);
        SkinwalkerEntity preview = mob(c, player, 3, 0);
        try {
            // Switches game mode for the creative-preview case this test checks.
            player.method_7336(class_1934.field_9220);
            EncounterState state = EncounterState.get(c.method_35943());
            // Counters start at zero and the lease gets a fresh random UUID, so any change made by
            // reveal or banish shows up in the assertions below.
            state.discoveries = 0;
            state.peaceUntilDay = 0;
            state.active = UUID.randomUUID();
            UUID active = state.active;

            preview.configurePreview(player.method_5667(), 1, false);
            preview.reveal();
            c.method_56606(state.discoveries, 0,
                    "Creative reveal unlocked survival journal pages");

            EncounterDirector.banish(c.method_35943(), player, preview);
            c.method_56606(state.peaceUntilDay, 0L,
                    "Creative preview granted survival banishment peace");
            c.method_56606(state.active, active,
                    "Preview banishment cleared the real encounter lease");
            c.method_36036();
        } finally {
            preview.method_31472();
            c.method_35943().method_8503().method_3760().method_14611(player);
            player.method_31472();
        }
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "patch_lure")
    public void lureInterruptsAnAttackAndSurvivesReload(class_4516 c) {
        class_3222 player = player(c);
        SkinwalkerEntity hunter = mob(c, player, 2, 0);
        try {
            hunter.configure(player.method_5667(), 3, true);
            // ATTACK with 13 phase ticks is written through saved data to set up a pending
            // attack. The lure must then drop it to SEARCH.
            class_2487 n = new class_2487();
            hunter.method_5652(n);
            n.method_10569("Phase", SkinwalkerEntity.ATTACK);
            n.method_10569("PhaseTicks", 13);
            // Mask is set to 0 in the same tag before loading.
            n.method_10569("Mask", 0);
            hunter.method_5749(n);

            // The lure point is 9 blocks along x and 4 along z from the player, away from the
            // creature.
            class_243 lure = player.method_19538().method_1031(9, 0, 4);
            hunter.lureTo(lure);
            c.method_56606(hunter.phase(), SkinwalkerEntity.SEARCH, "Lure failed to cancel the pending attack");

            // Saving, loading into a new entity and saving again makes the assertions read what
            // the restored entity writes, so a field that is saved but never read back would fail.
            class_2487 saved = new class_2487();
            hunter.method_5652(saved);
            SkinwalkerEntity restored =
                    ModContent.SKINWALKER.method_5883(c.method_35943());
            restored.method_5749(saved);
            class_2487 roundTrip = new class_2487();
            restored.method_5652(roundTrip);
            // 120 is the timer value the test expects lureTo to have set and the reload to keep
            // unchanged.
            c.method_56606(roundTrip.method_10550("LureTicks"), 120, "Reload dropped the distraction timer");
            c.method_56606(roundTrip.method_10574("LureX"), lure.field_1352, "Reload dropped the lure position");
            c.method_36036();
        } finally {
            hunter.method_31472();
            c.method_35943().method_8503().method_3760().method_14611(player);
            player.method_31472();
        }
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "patch_fuel")
    public void tappingLanternDoesNotBurnAFullSecondEachTime(class_4516 c) {
        class_3222 player = player(c);
        class_1799 lantern = new class_1799(ModContent.LANTERN);
        try {
            int duration = ModContent.LANTERN.method_7881(lantern, player);
            // Nineteen calls, each with the full duration as the fourth argument, model separate
            // short taps; the assertion below needs them to add up rather than each costing a
            // whole second.
            for (int i = 0; i < 19; i++) {
                ModContent.LANTERN.method_7852(c.method_35943(), player, lantern, duration);
            }
            c.method_56606(lantern.method_7919(), 0,
                    "Brief taps each consumed a full second of fuel");
            // The twentieth tick completes one second at twenty ticks per second, so damage must
            // now be exactly 1.
            ModContent.LANTERN.method_7852(c.method_35943(), player, lantern, duration);
            c.method_56606(lantern.method_7919(), 1,
                    "Twenty actual use ticks did not consume one fuel second");
            c.method_36036();
        } finally {
            c.method_35943().method_8503().method_3760().method_14611(player);
            player.method_31472();
        }
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "patch_refuel")
    public void fuelSubsecondsSurviveItemSaveAndRefillingKeepsOtherData(
            class_4516 c) {
        class_3222 player = player(c);
        class_1799 lantern = new class_1799(ModContent.LANTERN);
        try {
            class_2487 data = new class_2487();
            // An unrelated string is stored in the stack's custom data so the refill step can be
            // checked for keeping other data.
            data.method_10582("OwnerNote", "keep");
            lantern.method_57379(class_9334.field_49628,
                    class_9279.method_57456(data));

            // Seven ticks are burned before saving and thirteen after loading; only if the
            // seven-tick remainder survives the save does the total reach 20 and give damage 1.
            for (int i = 0; i < 7; i++) {
                ModContent.LANTERN.method_7852(c.method_35943(), player, lantern, 72_000);
            }

            class_2520 saved = lantern.method_57358(c.method_35943().method_30349());
            class_1799 restored = class_1799.method_57360(
                    c.method_35943().method_30349(), saved).orElseThrow();
            for (int i = 0; i < 13; i++) {
                ModContent.LANTERN.method_7852(c.method_35943(), player, restored,
                        72_000);
            }
            c.method_56606(restored.method_7919(), 1,
                    "Partial fuel seconds were lost on save/reload");

            // Damage is set one below the maximum, leaving the lantern with nothing usable, and
            // the bar step must then read 0.
            restored.method_7974(restored.method_7936() - 1);
            c.method_56606(ModContent.LANTERN.method_31569(restored), 0,
                    "Empty lantern still shows fuel");

            // The inventory is cleared first so the only fuel available is the two items put in
            // the off hand.
            player.method_31548().method_5448();
            player.method_6122(class_1268.field_5808, restored);
            player.method_6122(class_1268.field_5810,
                    new class_1799(class_1802.field_8665, 2));
            ModContent.LANTERN.method_7836(c.method_35943(), player,
                    class_1268.field_5808);

            c.method_56606(restored.method_7919(), 0, "Refill failed");
            // Two in, one out: the off-hand count must drop to exactly 1.
            c.method_56606(player.method_6079().method_7947(), 1,
                    "Refill did not consume exactly one charcoal");
            c.method_56606(restored.method_57824(class_9334.field_49628)
                    .method_57461().method_10558("OwnerNote"), "keep",
                    "Refill erased unrelated item data");
            c.method_36036();
        } finally {
            c.method_35943().method_8503().method_3760().method_14611(player);
            player.method_31472();
        }
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "patch_lure_timeout")
    public void distractionDoesNotExtendTheHuntTimeLimit(class_4516 c) {
        class_3222 player = player(c);
        SkinwalkerEntity hunter = mob(c, player, 4, 0);
        try {
            // HuntTicks is set to exactly the configured limit, so a single tick must end the hunt
            // in RETREAT even while lured.
            c.method_35943().method_29199(18_000L);
            hunter.configure(player.method_5667(), 3, true);
            class_2487 n = new class_2487();
            hunter.method_5652(n);
            n.method_10569("Phase", SkinwalkerEntity.HUNT);
            n.method_10569("Mask", 0);
            n.method_10569("HuntTicks",
                    HorrorConfig.INSTANCE.huntSeconds * 20);
            hunter.method_5749(n);
            EncounterState state = EncounterState.get(c.method_35943());
            // Making this creature the active lease holder, with the lease ending 5,000 past the
            // clock, and clearing wards removes other reasons for the hunt to end or change,
            // leaving only the hunt timer.
            state.active = hunter.method_5667();
            state.activeUntil = state.clock + 5_000L;
            state.wards.clear();
            hunter.lureTo(player.method_19538().method_1031(8, 0, 4));
            // Exactly one tick runs, and it has to push the hunt past its limit despite the active
            // lure.
            hunter.method_5773();
            c.method_56606(hunter.phase(), SkinwalkerEntity.RETREAT,
                    "Distraction froze the hunt timeout");
            c.method_36036();
        } finally {
            hunter.method_31472();
            c.method_35943().method_8503().method_3760().method_14611(player);
            player.method_31472();
        }
    }

    private class_3222 player(class_4516 c) {
        class_3218 world = c.method_35943();
        MinecraftServer server = world.method_8503();
        // Each call builds a new player with a random UUID, so tests never share or collide on a
        // player identity.
        class_8792 data = class_8792.method_53824(
                new GameProfile(UUID.randomUUID(), "patch-qa"), false);
        class_3222 player = new class_3222(server, world, data.comp_1959(),
                data.comp_1961());
        class_2535 connection = new class_2535(class_2598.field_11941);
        // The embedded channel is created only for its side effect of taking the connection as its
        // handler, which gives the player a working channel with no real network.
        new EmbeddedChannel(connection);
        server.method_3760().method_14570(connection, player, data);
        player.method_7336(class_1934.field_9215);
        class_2338 p = c.method_36052(class_2338.field_10980);
        // The player stands at y 110 on the test origin column, matching the block layer placed at
        // y 109 below.
        player.method_5808(p.method_10263(), 110, p.method_10260(), 0, 0);
        // The area runs from -1 to 20 on x and z, which covers every creature offset the tests use
        // (up to 17) and the lure points, plus a one-block margin.
        for (int x = -1; x <= 20; x++) for (int z = -1; z <= 20; z++) {
            world.method_8652(new class_2338(p.method_10263() + x, 109, p.method_10260() + z),
                    class_2246.field_10340.method_9564(), 2);
            // Layers 110 to 114 are set to a second block state so creatures and line-of-sight
            // checks at these heights are not blocked by terrain.
            for (int y = 110; y <= 114; y++) {
                world.method_8652(new class_2338(p.method_10263() + x, y, p.method_10260() + z),
                        class_2246.field_10124.method_9564(), 2);
            }
        }
        return player;
    }

    private SkinwalkerEntity mob(class_4516 c, class_3222 player, int x, int z) {
        SkinwalkerEntity mob = ModContent.SKINWALKER.method_5883(c.method_35943());
        // Creatures are placed at the player's height, offset only on x and z, so the distances in
        // the tests are flat horizontal distances.
        class_243 p = player.method_19538().method_1031(x, 0, z);
        mob.method_5808(p.field_1352, p.field_1351, p.field_1350, 0, 0);
        // The creature is added to the world only after it has been positioned.
        c.method_35943().method_8649(mob);
        return mob;
    }
}
