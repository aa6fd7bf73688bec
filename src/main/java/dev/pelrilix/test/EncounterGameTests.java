/*
 * Game tests that run the mod against a live test world: workbench recipes, creative tab contents,
 * save/load round trips of encounter state and creature tags, lantern exposure, ward range and
 * refuelling, line of sight, the director's night schedule, site generation and hunt combat
 * timing. Most tests build their scenario directly, either by placing blocks or by setting
 * EncounterState fields, then call the code under test and assert on the result. The director and
 * combat tests create a real connected server player through survivalPlayer. They must remove that
 * player from the player list before succeeding, so it does not leak into later tests.
 */
package dev.pelrilix.test;

import com.mojang.authlib.GameProfile;

import dev.pelrilix.PelriLix;
import dev.pelrilix.ModContent;
import dev.pelrilix.block.ThresholdWardBlock;
import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.director.EncounterState;
import dev.pelrilix.entity.SkinwalkerEntity;
import dev.pelrilix.world.SiteBlueprints;
import dev.pelrilix.world.SiteKind;
import dev.pelrilix.world.SiteTerrain;

import io.netty.channel.embedded.EmbeddedChannel;

import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.fabric.api.gametest.v1.FabricGameTest;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1452;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2535;
import net.minecraft.class_2598;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_3965;
import net.minecraft.class_4516;
import net.minecraft.class_5321;
import net.minecraft.class_6302;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.class_8792;
import net.minecraft.class_9694;
import net.minecraft.server.MinecraftServer;

public final class EncounterGameTests implements FabricGameTest {
    @class_6302(method_35936 = EMPTY_STRUCTURE)
    public void allWorkbenchRecipesActuallyCraft(class_4516 context) {
        craft(context, ModContent.LANTERN, 1,
                null, class_1802.field_27063, null,
                class_1802.field_8665, class_1802.field_16539, class_1802.field_8665,
                null, class_1802.field_8675, null);
        craft(context, ModContent.FLARE, 4,
                null, class_1802.field_8725, null,
                class_1802.field_8054, class_1802.field_8675, class_1802.field_8054,
                null, class_1802.field_8407, null);
        craft(context, ModContent.LURE, 4,
                null, class_1802.field_8153, null,
                class_1802.field_8276, class_1802.field_8643, class_1802.field_8276,
                null, class_1802.field_27022, null);
        craft(context, ModContent.WARD_ITEM, 1,
                class_1802.field_8675, class_1802.field_27063, class_1802.field_8675,
                class_1802.field_27063, class_1802.field_8665, class_1802.field_27063,
                class_1802.field_8675, class_1802.field_16539, class_1802.field_8675);
        craft(context, ModContent.CARVER, 1,
                null, class_1802.field_8620, null,
                null, class_1802.field_8145, null,
                null, class_1802.field_8600, null);
        craft(context, ModContent.JOURNAL, 1,
                class_1802.field_8407, class_1802.field_8407, null,
                class_1802.field_8407, class_1802.field_8529, null,
                null, null, class_1802.field_8276);
        // This grid uses the mod's own REMNANT item as an ingredient, so the recipe also relies on
        // mod items being registered.
        craft(context, ModContent.ASH, 1,
                class_1802.field_27063, null, null,
                null, ModContent.REMNANT, null,
                null, null, class_1802.field_8665);
        craft(context, ModContent.SURVEY_COMPASS, 1,
                null, class_1802.field_27063, null,
                class_1802.field_8675, class_1802.field_8251, class_1802.field_8675,
                null, class_1802.field_8665, null);
        context.method_36036();
    }

    /**
     * The result must be `expected` with exactly `count` items. `slots` gives the nine grid cells row
     * by row, and null marks an empty cell.
     */
    private void craft(class_4516 context, class_1792 expected, int count, class_1792... slots) {
        // The list must hold exactly nine entries to fill the 3x3 grid. Each null becomes an empty
        // stack and each item becomes a one-item stack.
        class_9694 craftInput = class_9694.method_59986(3, 3, Arrays.stream(slots)
                .map(slot -> slot == null ? class_1799.field_8037 : new class_1799(slot)).toList());
        // Asks the world's recipe manager for a crafting-type recipe that matches this grid. The
        // failure message names the registry id of the expected item.
        Optional<class_8786<class_3955>> match = context.method_35943().method_8433()
                .method_8132(class_3956.field_17545, craftInput, context.method_35943());
        context.method_46226(match.isPresent(), "No matching crafting recipe for " + class_7923.field_41178.method_10221(expected));
        // Assembles the output with the world's registry lookup. Both item and count are checked,
        // so a recipe that makes the right item in the wrong quantity still fails, for example a
        // FLARE recipe yielding 1 instead of 4.
        class_1799 result = match.orElseThrow().comp_1933().method_8116(craftInput, context.method_35943().method_30349());
        context.method_46226(result.method_31574(expected) && result.method_7947() == count,
                "Incorrect crafting result for " + class_7923.field_41178.method_10221(expected));
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE)
    public void creativeTabContainsEveryItem(class_4516 context) {
        // Builds the creative tabs' display contents first. The size and contains checks below
        // read those contents.
        class_7706.method_47330(context.method_35943().method_45162(), true, context.method_35943().method_30349());
        class_1761 tab = class_7923.field_44687.method_10223(PelriLix.id("equipment"));
        // The tab must exist and list at least nine entries. The loop then requires every
        // registered item in the mod's namespace to appear in it.
        context.method_46226(tab != null && tab.method_47313().size() >= 9, "Creative tab missing content");
        for (Map.Entry<class_5321<class_1792>, class_1792> item : class_7923.field_41178.method_29722()) {
            if (item.getKey().method_29177().method_12836().equals(PelriLix.ID)) {
                context.method_46226(tab.method_45412(new class_1799(item.getValue())),
                        "Missing creative item " + item.getKey().method_29177());
            }
        }
        context.method_36036();
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE)
    public void persistenceRetainsCooldownsMasksAndChatHistory(class_4516 context) {
        // Fills the state with distinct non-default values, then writes it to a fresh compound and
        // reads it back through EncounterState.read. Lease UUID, message bits, next event, ward
        // set and first day must survive.
        EncounterState state = new EncounterState();
        state.clock = 89000;
        state.firstDay = 71;
        state.nextEvent = 90500;
        state.recoveryUntil = 90100;
        state.seenMessages = 0x800040L;
        state.active = UUID.randomUUID();
        state.discoveries = 4;
        state.wards.add(new class_2338(12, 64, -8));
        EncounterState loaded = EncounterState.read(state.method_75(new class_2487(), context.method_35943().method_30349()),
                context.method_35943().method_30349());
        context.method_56606(loaded.active, state.active, "Active lease lost on reload");
        context.method_56606(loaded.seenMessages, state.seenMessages, "Chat history lost");
        context.method_56606(loaded.nextEvent, state.nextEvent, "Cooldown lost");
        context.method_56606(loaded.wards, state.wards, "Ward positions lost");
        context.method_56606(loaded.firstDay, state.firstDay, "World-relative start lost");

        // Disguise round trip: the mask is captured before saving, the tags are loaded into a
        // second, separately created entity, and that entity's mask must equal the original.
        SkinwalkerEntity creature = ModContent.SKINWALKER.method_5883(context.method_35943());
        creature.configure(UUID.randomUUID(), 2, false);
        int mask = creature.mask();
        class_2487 nbt = new class_2487();
        creature.method_5652(nbt);
        SkinwalkerEntity restored = ModContent.SKINWALKER.method_5883(context.method_35943());
        restored.method_5749(nbt);
        context.method_56606(restored.mask(), mask, "Disguise lost on reload");
        context.method_36036();
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE)
    public void sustainedLanternExposureRevealsAndRepels(class_4516 context) {
        // The creature is never added to the world; illuminate is called on it directly, so only
        // its own exposure bookkeeping is tested.
        SkinwalkerEntity creature = ModContent.SKINWALKER.method_5883(context.method_35943());
        creature.configure(UUID.randomUUID(), 3, true);
        context.method_49994(creature.isExposed(), "Expected disguised creature");
        // A single illumination must reveal the disguise. The loop below brings the total to 13,
        // which must reach RETREAT.
        creature.illuminate();
        context.method_46226(creature.isExposed(), "Lantern did not reveal");
        for (int i = 0; i < 12; i++) creature.illuminate();
        context.method_56606(creature.phase(), SkinwalkerEntity.RETREAT, "Exposure did not repel");
        context.method_36036();
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE)
    public void chargedWardProtectsOnlyItsRadius(class_4516 context) {
        // The ward block is placed at the test-relative (1,2,1) converted to absolute coordinates,
        // and the same position is also recorded in the world's saved ward list.
        class_2338 pos = context.method_36052(new class_2338(1, 2, 1));
        class_3218 world = context.method_35943();
        world.method_8501(pos, ModContent.WARD.method_9564());
        EncounterState state = EncounterState.get(world);
        state.wards.add(pos);
        // Six blocks east must be protected and ten blocks east must not. Setting the same block
        // to zero charges must then remove protection even at the ward's own position.
        context.method_46226(EncounterDirector.protectedByWard(world, pos.method_10069(6, 0, 0)), "Charged ward failed nearby");
        context.method_49994(EncounterDirector.protectedByWard(world, pos.method_10069(10, 0, 0)), "Ward range is unbounded");
        world.method_8501(pos, ModContent.WARD.method_9564().method_11657(ThresholdWardBlock.CHARGES, 0));
        context.method_49994(EncounterDirector.protectedByWard(world, pos), "Empty ward still protects");
        // Resets the block to air so the ward does not remain in the test area.
        world.method_8501(pos, class_2246.field_10124.method_9564());
        context.method_36036();
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE)
    public void wallsBlockCreatureSight(class_4516 context) {
        // The creature stands at the block centre and the observer two blocks east along x. The
        // stone column at x+1, four blocks high, then sits directly between them, and sight must
        // go from clear to blocked.
        SkinwalkerEntity creature = ModContent.SKINWALKER.method_5883(context.method_35943());
        class_1452 observer = class_1299.field_6093.method_5883(context.method_35943());
        class_2338 origin = context.method_36052(new class_2338(1, 2, 1));
        creature.method_5808(origin.method_10263() + 0.5, origin.method_10264(), origin.method_10260() + 0.5, 0.0F, 0.0F);
        observer.method_5808(origin.method_10263() + 2.5, origin.method_10264(), origin.method_10260() + 0.5, 0.0F, 0.0F);
        context.method_46226(creature.method_6057(observer), "Unobstructed sight unexpectedly blocked");
        for (int y = 0; y < 4; y++) {
            context.method_35943().method_8501(origin.method_10069(1, y, 0), class_2246.field_10340.method_9564());
        }
        context.method_49994(creature.method_6057(observer), "Creature sees through a solid wall");
        context.method_36036();
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "director", method_35932 = 100)
    public void survivalDirectorRespectsGraceSleepAndThirdNight(class_4516 context) {
        class_3218 world = context.method_35943();
        // The player is a real connected server player in survival, standing on a 125 by 125 stone
        // floor placed one block below it.
        class_3222 player = survivalPlayer(context);
        player.method_7336(class_1934.field_9215);
        class_2338 center = context.method_36052(new class_2338(2, 8, 2));
        player.method_5808(center.method_10263() + 0.5, center.method_10264(), center.method_10260() + 0.5, 0.0F, 0.0F);
        for (int x = -62; x <= 62; x++) {
            for (int z = -62; z <= 62; z++) {
                world.method_8501(center.method_10069(x, -1, z), class_2246.field_10340.method_9564());
            }
        }
        EncounterState state = new EncounterState();
        // Registers a fresh state under the mod id in the world's persistent state storage. The
        // director then reads a state the test fully controls.
        world.method_17983().method_123(PelriLix.ID, state);
        // Time 1000 is early on the first day. The first tick must give no warning and push the
        // next event at least 6000 ticks out as a new-world grace period.
        world.method_29199(1000);
        EncounterDirector.tickForPlayer(world, player);
        context.method_56606(state.warnings, 0, "Immediate warning on joining world");
        context.method_46226(state.nextEvent >= 6_000, "New-world grace missing");

        // Day 0 and time 14000 put the world on the first night. nextEvent equal to the clock
        // means no event is held in the future. The director must then give one tell (tonight
        // becomes 1) without spawning an attacker.
        state.firstDay = 0;
        world.method_29199(14_000);
        state.nextEvent = state.clock;
        state.lastNight = 0;
        EncounterDirector.tickForPlayer(world, player);
        context.method_56606(state.tonight, 1, "First-night tell did not occur");
        context.method_46226(state.active == null, "First tell unexpectedly spawned attacker");

        // Time 62000 is two full 24000-tick days plus 14000, so the night of the third day. With
        // three warnings already given and recovery over, a hunt must start.
        state.warnings = 3;
        state.tonight = 2;
        state.lastNight = 2;
        state.nextEvent = state.clock;
        state.recoveryUntil = 0;
        world.method_29199(62_000);
        EncounterDirector.tickForPlayer(world, player);
        context.method_46226(state.active != null && state.activeWasHunt, "Third-night hunt did not begin after warnings");
        // A new hunt creature must begin not hunting: it stalks first before switching to the
        // hunt.
        SkinwalkerEntity creature = (SkinwalkerEntity) world.method_14190(state.active);
        context.method_46226(creature != null && !creature.isHunting(), "Hunt skipped its stalking warning");

        // Putting the player to sleep at the floor centre must end the encounter on the next
        // director tick, clearing the active lease and removing the creature.
        player.method_18403(center);
        EncounterDirector.tickForPlayer(world, player);
        context.method_46226(state.active == null && creature.method_31481(), "Sleeping did not clear encounter");
        // Wake the player and log it out so it does not carry into other tests.
        player.method_7358(true, true);
        world.method_8503().method_3760().method_14611(player);
        player.method_31472();
        context.method_36036();
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "ward")
    public void wardCanBeRefuelledWithAnItemInHand(class_4516 context) {
        // The ward starts at zero charges. The player holds two of the item and uses it on the
        // ward's top face at the block centre.
        class_2338 pos = new class_2338(1, 2, 1);
        context.method_35986(pos, ModContent.WARD.method_9564().method_11657(ThresholdWardBlock.CHARGES, 0));
        class_1657 player = context.method_36021(class_1934.field_9215);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8665, 2));
        class_2338 absolute = context.method_36052(pos);
        // The block state is fetched and used at the absolute position, while the placement and
        // the CHARGES check take the test-relative position.
        context.method_35943().method_8320(absolute).method_55780(
                player.method_6047(), context.method_35943(), player, class_1268.field_5808,
                new class_3965(class_243.method_24953(absolute), class_2350.field_11036, absolute, false));
        // One use must move the ward from 0 to 4 charges and take exactly one item from the stack
        // of two.
        context.method_35987(pos, ThresholdWardBlock.CHARGES, 4);
        context.method_56606(player.method_6047().method_7947(), 1, "Refuel did not consume one charcoal");
        context.method_36036();
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "worldgen", method_35932 = 100)
    public void woodlandRemnantGeneratesLootOnSafeGround(class_4516 context) {
        class_3218 world = context.method_35943();
        class_2338 p = context.method_36052(new class_2338(1, 1, 1));
        // Snaps to the centre of the chunk that holds the test origin, for example x 37 gives
        // 2*16+8 = 40 and x -5 gives -1*16+8 = -8. y is fixed at 100 whatever the structure's
        // height.
        int x = (p.method_10263() >> 4) * 16 + 8;
        int z = (p.method_10260() >> 4) * 16 + 8;
        int y = 100;
        // Builds a 9 by 9 grass pad at y 99 with twelve layers of air above it, from y 100 to 111,
        // so the site has flat, open ground.
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                world.method_8501(new class_2338(x + dx, y - 1, z + dz), class_2246.field_10219.method_9564());
                for (int dy = 0; dy < 12; dy++) {
                    world.method_8501(new class_2338(x + dx, y + dy, z + dz), class_2246.field_10124.method_9564());
                }
            }
        }

        SiteKind kind = SiteKind.ABANDONED_CAMP;
        // Terrain inspection must accept this pad. Placement with the given rotation and fixed
        // seed 42 must then succeed and put a chest at (x-2, 100, z-3).
        SiteTerrain terrain = SiteTerrain.inspect(world, x, z, kind);
        context.method_46226(terrain != null, "Safe ground rejected");
        boolean generated = SiteBlueprints.create(kind).place(
                world, terrain, kind, class_2470.field_11467, 42L);
        context.method_46226(generated, "Ruins refused safe flat ground");
        context.method_46226(world.method_8320(new class_2338(x - 2, y, z - 3)).method_27852(class_2246.field_10034),
                "Ruins have no loot chest");
        context.method_36036();
    }

    @class_6302(method_35936 = EMPTY_STRUCTURE, method_35933 = "combat", method_35932 = 560)
    public void huntAttacksAreTelegraphedAndCanKill(class_4516 context) {
        class_3218 world = context.method_35943();
        // Night time 18000 is set and the player starts at full health 20, in a 9 by 9 stone arena
        // with five layers of air above the floor.
        world.method_8503().method_3776(class_1267.field_5802, true);
        world.method_29199(18_000);
        class_3222 player = survivalPlayer(context);
        player.method_7336(class_1934.field_9215);
        player.method_6033(20.0f);
        class_2338 pos = context.method_36052(new class_2338(1, 3, 1));
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                world.method_8501(pos.method_10069(dx, -1, dz), class_2246.field_10340.method_9564());
                for (int y = 0; y < 5; y++) {
                    world.method_8501(pos.method_10069(dx, y, dz), class_2246.field_10124.method_9564());
                }
            }
        }
        // The player stands 1.5 blocks south of the creature along z and faces it with yaw 180.
        // The creature is configured with the player's UUID as its target.
        player.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 2.0, 180.0F, 0.0F);
        SkinwalkerEntity creature = ModContent.SKINWALKER.method_5883(world);
        creature.configure(player.method_5667(), 3, true);
        creature.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0F, 0.0F);
        // Rewriting the saved tags and loading them back puts the creature straight into ATTACK
        // with mask 0 and its phase timer at zero.
        class_2487 disguised = new class_2487();
        creature.method_5652(disguised);
        disguised.method_10569("Phase", SkinwalkerEntity.ATTACK);
        disguised.method_10569("Mask", 0);
        disguised.method_10569("PhaseTicks", 0);
        creature.method_5749(disguised);
        // Registers this creature as the active hunt with a deadline 10000 ticks past the state
        // clock. Clearing the ward list leaves no ward to protect the player.
        EncounterState state = EncounterState.get(world);
        state.active = creature.method_5667();
        state.activeUntil = state.clock + 10_000;
        state.activeWasHunt = true;
        state.wards.clear();

        // The creature enters the world at tick 100. The checks at ticks 108, 125 and 520 are
        // timed from that spawn.
        context.method_35951(100, () -> world.method_8649(creature));
        // Pin the player in place every tick so the attack timing is deterministic
        context.method_36035(() -> {
            if (player.method_5805()) {
                player.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 2.0, 180.0F, 0.0F);
                // Zeroing velocity as well as position cancels knockback between ticks, so hits do
                // not push the player out of reach.
                player.method_18799(class_243.field_1353);
            }
        });
        // Eight ticks after spawning, the attack must still be winding up and health must be
        // untouched. By tick 125 some damage must have landed.
        context.method_35951(108, () -> context.method_56606(player.method_6032(), 20.0f, "Attack hit before its wind-up finished"));
        context.method_35951(125, () -> context.method_46226(player.method_6032() < 20.0f,
                "Attack did not deal damage: phase=" + creature.phase()
                        + " age=" + creature.field_6012 + " removed=" + creature.method_31481()));
        // By tick 520 the repeated attacks must have killed the player, so the hunt keeps
        // attacking until death.
        context.method_35951(520, () -> {
            context.method_49994(player.method_5805(), "Pursuer stopped attacking before it could kill");
            // Removes both entities and logs the player out so they do not carry into other tests.
            creature.method_31472();
            world.method_8503().method_3760().method_14611(player);
            player.method_31472();
            context.method_36036();
        });
    }

    /**
     * Creates a server player with a random UUID and default connection settings, then joins it to
     * the server's player list over a real connection object. Callers must remove the player from
     * the list and discard it before their test ends.
     */
    private class_3222 survivalPlayer(class_4516 context) {
        class_3218 world = context.method_35943();
        MinecraftServer server = world.method_8503();
        class_8792 creation = class_8792.method_53824(new GameProfile(UUID.randomUUID(), "survival-qa"), false);
        class_3222 player = new class_3222(server, world, creation.comp_1959(), creation.comp_1961());
        class_2535 connection = new class_2535(class_2598.field_11941);
        // Wrapping the connection in an in-memory Netty channel registers it as that channel's
        // handler. The connection then has a channel to send packets through without a socket.
        new EmbeddedChannel(connection);
        server.method_3760().method_14570(connection, player, creation);
        return player;
    }
}
