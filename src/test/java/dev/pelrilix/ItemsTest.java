/*
 * Exercises the mod's items and blocks through the same input lines a player would give, then
 * reads phases, counts, block state and EncounterState, or searches the printed output. The hold
 * helper passes a new stack to the player's method_6122 and returns the same Game so setup can be
 * chained. The hunting helper puts the mob's data into a fresh compound via method_5652,
 * overwrites Phase with HUNT and Mask with 0, and loads it back through method_5749, so a test can
 * start from the hunt phase.
 */
package dev.pelrilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.pelrilix.block.ThresholdWardBlock;
import dev.pelrilix.entity.SkinwalkerEntity;
import dev.pelrilix.world.SiteEvents;

import java.nio.file.Path;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_481;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The items and blocks, the creative tab, doors and bells, used through the player's input. */
class ItemsTest {
    @TempDir Path dir;

    private static Game hold(Game game, class_1792 item, int count) {
        game.player().method_6122(class_1268.field_5808, new class_1799(item, count));
        return game;
    }

    private static SkinwalkerEntity hunting(SkinwalkerEntity mob) {
        class_2487 nbt = new class_2487();
        mob.method_5652(nbt);
        nbt.method_10569("Phase", SkinwalkerEntity.HUNT);
        nbt.method_10569("Mask", 0);
        mob.method_5749(nbt);
        return mob;
    }

    @Test void theLanternRevealsWhatItLightsAndBurnsFuel() throws Exception {
        Game game = hold(new Game(dir), ModContent.LANTERN, 1);
        game.play("/time set 14000");
        SkinwalkerEntity mob = game.skinwalker(2, false, 0, 6);
        assertFalse(mob.isExposed());
        // One 20-tick use must expose the skinwalker 6 blocks ahead and leave the lantern's
        // method_7919 at 1, the fuel that single use burned.
        game.play("use", "wait 20", "release");
        assertTrue(mob.isExposed());
        assertEquals(1, game.player().method_6047().method_7919());
        assertFalse(game.player().isUsingItem());
    }

    @Test void anEmptyLanternRefuelsFromCharcoal() throws Exception {
        Game game = hold(new Game(dir), ModContent.LANTERN, 1);
        class_1799 lantern = game.player().method_6047();
        // method_7936() - 1 is the value at which StartTest reads the lit property as 0; a use
        // then only prints the charcoal hint.
        lantern.method_7974(lantern.method_7936() - 1);
        assertTrue(game.play("use").contains("[ACTION BAR] The lantern needs charcoal."));
        game.play("/give @s minecraft:charcoal 2", "use");
        // With 2 charcoal given, one use brings the lantern back to 0 and takes exactly one piece.
        assertEquals(0, lantern.method_7919());
        assertEquals(1, game.count(class_1802.field_8665));
    }

    @Test void aFlareRepelsAVisibleSkinwalkerThenCoolsDown() throws Exception {
        Game game = hold(new Game(dir), ModContent.FLARE, 2);
        game.play("/time set 14000");
        SkinwalkerEntity mob = hunting(game.skinwalker(3, true, 0, 8));
        // The first use sends the mob to RETREAT; only one of the 2 flares is spent, so the second
        // use is held back by the cooldown.
        game.play("use", "use");
        assertEquals(SkinwalkerEntity.RETREAT, mob.phase());
        assertEquals(1, game.count(ModContent.FLARE));
    }

    @Test void aLureBreaksAHuntIntoASearch() throws Exception {
        Game game = hold(new Game(dir), ModContent.LURE, 1);
        game.play("/time set 14000");
        SkinwalkerEntity mob = hunting(game.skinwalker(3, true, 0, 8));
        String out = game.play("use");
        assertEquals(SkinwalkerEntity.SEARCH, mob.phase());
        assertTrue(out.contains("[SOUND] borrowed_skin:extra_step"), out);
        assertEquals(0, game.count(ModContent.LURE));
    }

    @Test void ashBanishesOnlyAnExposedWeakenedSkinwalkerInReach() throws Exception {
        Game game = hold(new Game(dir), ModContent.ASH, 2);
        game.play("/time set 14000");
        SkinwalkerEntity mob = game.skinwalker(2, false, 0, 4);
        // Unexposed at full strength, the ash is refused with a hint and, as the final count of 1
        // shows, not spent.
        assertTrue(game.play("use").contains("[ACTION BAR] Expose and weaken it. Then come closer."));
        mob.reveal();
        // reveal() and method_6033(16) supply the exposed and weakened state that the hint asks
        // for.
        mob.method_6033(16);
        String out = game.play("wait 10", "use");
        assertTrue(out.contains("The woods exhale. Three quiet nights remain."), out);
        assertTrue(out.contains("(3 borrowed_skin:shed_fragment)"), out);
        assertTrue(mob.method_31481());
        assertEquals(1, game.count(ModContent.ASH));
        // A banish drops 3 shed fragments and raises discoveries to 5.
        assertEquals(5, game.state().discoveries);
    }

    @Test void theMaskCarverForcesARetreat() throws Exception {
        Game game = hold(new Game(dir), ModContent.CARVER, 1);
        game.play("/time set 14000");
        SkinwalkerEntity mob = game.skinwalker(1, false, 0, 2);
        game.play("attack");
        assertEquals(SkinwalkerEntity.RETREAT, mob.phase());
        // A single carver attack at 2 blocks must force RETREAT and leave method_6032 at 31.
        assertEquals(31, mob.method_6032());
    }

    @Test void theCompassPointsAtTheNearestWitness() throws Exception {
        Game game = new Game(dir);
        game.play("/pelrilix site place bell_chapel");
        hold(game, ModContent.SURVEY_COMPASS, 1);
        assertTrue(game.play("use").contains("[ACTION BAR] The needle pulls south. A witness lies roughly"));
    }

    @Test void theTotemPicksAndPlaysScenesInCreative() throws Exception {
        Game game = hold(new Game(dir), ModContent.DIRECTOR, 1);
        assertFalse(game.play("use").contains("Director:"));
        // Sneak-use picks a scene and plain use plays it; here the pick is Footsteps, heard as
        // extra_step.
        String out = game.play("/gamemode creative", "sneak on", "use", "wait 10", "sneak off", "use");
        assertTrue(out.contains("[ACTION BAR] Director: Footsteps"), out);
        assertTrue(out.contains("[SOUND] borrowed_skin:extra_step"), out);
    }

    @Test void aPlacedWardBurnsEmbersAtNightAndTakesCoal() throws Exception {
        Game game = hold(new Game(dir), ModContent.WARD_ITEM, 1);
        class_2338 ward = new class_2338(0, 64, 1);
        // The first use places the ward at 0, 64, 1 and the second reads its embers at 4/4; after
        // 1200 night ticks one charge is gone, leaving 3 with luminance 9.
        String out = game.play("look 0 60", "use", "use", "/time set 14000", "wait 1200");
        assertTrue(out.contains("[ACTION BAR] Ward embers: 4/4. Feed with charcoal."), out);
        assertTrue(game.state().wards.contains(ward));
        assertEquals(3, game.world().method_8320(ward).method_11654(ThresholdWardBlock.CHARGES));
        assertEquals(9, game.world().method_8320(ward).getLuminance());
        // One coal restores the fourth charge and is consumed; attacking then removes the ward
        // from the state's list.
        game.play("/give @s minecraft:coal", "use");
        assertEquals(4, game.world().method_8320(ward).method_11654(ThresholdWardBlock.CHARGES));
        assertEquals(0, game.count(class_1802.field_8713));
        game.play("attack");
        assertTrue(game.state().wards.isEmpty());
    }

    @Test void witnessStonesGiveTheirBookOnce() throws Exception {
        Game game = hold(new Game(dir), ModContent.WITNESS_STONE_ITEM, 1);
        assertTrue(game.play("look 0 60", "use", "use").contains("[ACTION BAR] The carving has no readable inscription."));
        game.play("/pelrilix site place lost_pack");
        class_2338 stone = SiteEvents.nearest(game.world(), new class_2338(0, 64, 24), 32).method_11016();
        // Eye height 1.62 above the stone's base, looking at its centre 0.5 up, 2 blocks away:
        // atan2(1.12, 2) is about 29.25 degrees. Standing at stone z - 1.5 puts the player 2
        // blocks from the centre at z + 0.5.
        double pitch = Math.toDegrees(Math.atan2(1.62 - 0.5, 2));
        game.play("/tp " + (stone.method_10263() + 0.5) + " " + stone.method_10264() + " " + (stone.method_10260() - 1.5), "look 0 " + pitch);
        // Two uses must still yield one book, along with the advancement and the site title.
        String out = game.play("use", "use");
        assertEquals(1, game.count(class_1802.field_8360));
        assertTrue(out.contains("[ADVANCEMENT] Player has made the advancement"), out);
        assertTrue(out.contains("[ACTION BAR] The Lost Pack — Never Made It Home"), out);
    }

    @Test void theSpawnEggSpawnsASkinwalker() throws Exception {
        Game game = hold(new Game(dir), ModContent.EGG, 1);
        // The mob must spawn centred on the block in front, at 0.5, 64.0, 1.5.
        assertTrue(game.play("look 0 60", "use").contains("[ENTITY] spawned borrowed_skin:skinwalker at 0.5, 64.0, 1.5"));
    }

    @Test void theEquipmentTabListsEveryItemAndTheTwelveBooks() throws Exception {
        Game game = new Game(dir);
        game.play("/gamemode creative", "inventory");
        class_481 screen = (class_481) game.client.field_1755;
        // The tab selected on opening must list 24 stacks, 12 of them field_8360.
        assertEquals(24, screen.getSelectedItemGroup().method_47313().size());
        assertEquals(12, screen.getSelectedItemGroup().method_47313().stream().filter(s -> s.method_31574(class_1802.field_8360)).count());
    }

    @Test void threeBellRingsAtNightAreAnswered() throws Exception {
        Game game = hold(new Game(dir), class_2246.field_16332.asItem(), 1);
        // The bell is placed, night is set and it is rung three times; within 100 ticks one
        // remnant must arrive and bellSecret be set.
        game.play("look 0 60", "use", "/time set 14000", "use", "use", "use", "wait 100");
        assertEquals(1, game.count(ModContent.REMNANT));
        assertTrue(game.state().bellSecret);
    }

    @Test void aDoorUsedInASkinwalkersSightIsRemembered() throws Exception {
        Game game = hold(new Game(dir), class_2246.field_10403.asItem(), 1);
        game.play("look 0 60", "use", "/time set 14000");
        assertTrue(game.world().method_8320(new class_2338(0, 65, 1)).method_27852(class_2246.field_10403));
        // A chapter-1 skinwalker 8 blocks along x watches as the door is used; the state records
        // the door's lower block at y 64 and one visit.
        game.skinwalker(1, false, 8, 0);
        game.play("use");
        assertTrue(game.world().method_8320(new class_2338(0, 65, 1)).method_11654(class_2323.field_10945));
        assertEquals(new class_2338(0, 64, 1), game.state().observedDoor);
        assertEquals(1, game.state().doorVisits);
    }
}
