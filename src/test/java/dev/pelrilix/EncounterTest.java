/*
 * Runs encounter scenarios, each in a new survival world, and asserts on captured output lines and
 * on EncounterState: the first-night tell, the third-night hunt, watcher and hunter runs, spawn
 * refusal, sleeping, the quiet and kit commands, and a death drop. inOrder checks that markers
 * appear in sequence within the output.
 */
package dev.pelrilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.pelrilix.entity.SkinwalkerEntity;

import java.nio.file.Path;

import net.minecraft.class_1282;
import net.minecraft.class_1542;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The director, the skinwalker and the encounter commands, in a survival world. */
class EncounterTest {
    @TempDir Path dir;

    /**
     * Each search starts where the previous part was found, not after it, so parts must appear in
     * order and a repeated part can match the same occurrence again.
     */
    private static void inOrder(String out, String... parts) {
        int at = 0;
        for (String part : parts) {
            at = out.indexOf(part, at);
            assertTrue(at >= 0, "missing in order: " + part + "\n" + out);
        }
    }

    @Test void theFirstNightBringsATell() throws Exception {
        Game game = new Game(dir);
        String out = game.play("/pelrilix night 1", "wait 400");
        assertTrue(out.contains("[SOUND] borrowed_skin:distant_cry"), out);
        assertTrue(out.contains("[ADVANCEMENT] Player has made the advancement"), out);
        assertEquals(1, game.state().tonight);
        assertNull(game.state().active);
    }

    @Test void theThirdNightHuntFollowsTwoTellsAndStalksFirst() throws Exception {
        Game game = new Game(dir);
        game.play("/pelrilix night 3");
        game.state().warnings = 3;
        // Ticks the client at most 6000 times, stopping once an active entity id is recorded; if
        // none appears, the lookup below fails.
        for (int i = 0; i < 6000 && game.state().active == null; i++) game.client.tick();
        SkinwalkerEntity mob = (SkinwalkerEntity) game.world().method_14190(game.state().active);
        assertTrue(game.state().activeWasHunt);
        assertEquals(3, game.state().tonight);
        // The state marks the encounter as a hunt while the entity is not yet hunting, which is
        // the stalking stage the test name refers to.
        assertFalse(mob.isHunting());
    }

    @Test void aWatcherRevealsItselfThenRetreatsAndLeaves() throws Exception {
        String out = new Game(dir).play("/time set 14000", "/pelrilix watcher", "wait 1200", "/pelrilix status");
        inOrder(out, "[ENTITY] spawned borrowed_skin:skinwalker", "[SOUND] borrowed_skin:reveal", "[SOUND] borrowed_skin:retreat",
                "shed_fragment", "[ENTITY] removed borrowed_skin:skinwalker", "| clock 1200 |");
    }

    @Test void aSummonedHunterReachesThePlayerAndHurtsIt() throws Exception {
        Game game = new Game(dir);
        String out = game.play("/time set 14000", "/pelrilix hunt", "wait 1500");
        inOrder(out, "[ENTITY] spawned borrowed_skin:skinwalker", "[SOUND] minecraft:entity.player.hurt");
    }

    @Test void aHuntNeedsLoadedGroundNearThePlayer() throws Exception {
        Game game = new Game(dir);
        // At y 200 there is no nearby ground, so the command must refuse with a chat line and
        // leave no active entity.
        String out = game.play("/time set 14000", "/tp 0.5 200 0.5", "/pelrilix hunt");
        assertTrue(out.contains("[CHAT] No safe loaded spawn position. Try an open area at night."), out);
        assertNull(game.state().active);
    }

    @Test void sleepingEndsTheEncounter() throws Exception {
        Game game = new Game(dir);
        game.play("/give @s red_bed", "look 0 60", "use", "/time set 14000", "/pelrilix hunt");
        SkinwalkerEntity mob = (SkinwalkerEntity) game.world().method_14190(game.state().active);
        // The bed was placed by the first use above; this use is aimed at it, and within 40 ticks
        // the encounter must be cleared and the mob report method_31481 as true.
        game.play("use", "wait 40");
        assertNull(game.state().active);
        assertTrue(mob.method_31481());
    }

    @Test void quietRemovesTheSummonedOneAndKitGivesTheEquipment() throws Exception {
        Game game = new Game(dir);
        String out = game.play("/time set 14000", "/pelrilix watcher", "/pelrilix quiet", "/pelrilix kit");
        assertTrue(out.contains("[ENTITY] removed borrowed_skin:skinwalker"), out);
        assertNull(game.state().active);
        // recoveryUntil must be within 20 of clock + 11980, so any value from clock + 11960 to
        // clock + 12000 passes.
        assertEquals(game.state().clock + 12000 - 20, game.state().recoveryUntil, 20);
        // Paired by index with the items on the next line, for example 8 flares, 2 ash and 8
        // lures.
        int[] expected = {1, 1, 1, 1, 8, 2, 8};
        net.minecraft.class_1792[] items = {ModContent.JOURNAL, ModContent.LANTERN, ModContent.CARVER, ModContent.WARD_ITEM, ModContent.FLARE, ModContent.ASH, ModContent.LURE};
        for (int i = 0; i < items.length; i++) assertEquals(expected[i], game.count(items[i]), items[i].toString());
    }

    @Test void aKilledSkinwalkerShedsAFragment() throws Exception {
        Game game = new Game(dir);
        game.play("/time set 14000");
        SkinwalkerEntity mob = game.skinwalker(2, false, 0, 6);
        mob.method_5643(class_1282.player(game.player()), 100);
        assertFalse(mob.method_5805());
        // Exactly one class_1542 entity whose stack is REMNANT must lie in the box from
        // method_1014(2) around the mob.
        assertEquals(1, game.world().method_8390(class_1542.class, mob.method_5829().method_1014(2), e -> e.getStack().method_31574(ModContent.REMNANT)).size());
        game.play("wait 30");
        assertTrue(mob.method_31481());
        assertNull(game.state().active);
    }
}
