/*
 * Checks witness sites in new worlds: a landmark chunk chosen from the world seed must hold one
 * generated major stone and a chest with loot, the site commands must place, find, suggest and
 * refuse by name, the loaded-site index must follow chunk loading, and lingering near a site at
 * night must play its scene stages in order.
 */
package dev.pelrilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.pelrilix.block.WitnessStoneBlockEntity;
import dev.pelrilix.world.SiteEvents;
import dev.pelrilix.world.SitePlacement;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.WorldChunk;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2595;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Generated landmarks and traces, the site commands and site scenes. */
class WorldgenTest {
    @TempDir Path dir;

    @Test void aCandidateChunkGeneratesAConfiguredStoneAndALootCache() throws Exception {
        Game game = new Game(dir);
        long seed = game.world().method_8412();
        SitePlacement.Candidate candidate = SitePlacement.majorInRegion(seed, 0, 0, 32);
        // Region 0, 0 with spacing 32 is computed from the world's own seed, so the chunk
        // generated here is the chosen landmark.
        assertTrue(SitePlacement.isCandidate(seed, candidate.chunkX(), candidate.chunkZ(), 32));
        WorldChunk chunk = game.world().method_8497(candidate.chunkX(), candidate.chunkZ());
        List<WitnessStoneBlockEntity> stones = chunk.method_12021().stream().map(chunk::method_8321)
                .filter(e -> e instanceof WitnessStoneBlockEntity).map(e -> (WitnessStoneBlockEntity) e).toList();
        assertEquals(1, stones.size());
        assertTrue(stones.getFirst().generated() && stones.getFirst().kind().major());
        class_2595 chest = (class_2595) chunk.method_12021().stream().map(chunk::method_8321).filter(e -> e instanceof class_2595).findFirst().orElseThrow();
        boolean loot = false;
        // The chest passes if any slot's stack is not method_7960.
        for (int i = 0; i < chest.method_5439(); i++) loot |= !chest.method_5438(i).method_7960();
        assertTrue(loot);
        // Teleporting to the chunk's centre, chunk × 16 + 8, lets nearest find this stone; the
        // reply must name its title and position.
        String out = game.play("/tp " + (candidate.chunkX() * 16 + 8) + " 70 " + (candidate.chunkZ() * 16 + 8), "/pelrilix site nearest");
        assertTrue(out.contains("[COMMAND] " + stones.getFirst().kind().title + " at " + stones.getFirst().method_11016().method_23854()), out);
    }

    @Test void siteCommandsPlaceFindSuggestAndRefuse() throws Exception {
        Game game = new Game(dir);
        String out = game.play("/pelrilix site place bell_chapel", "/pelrilix site nearest", "/pelrilix site place nowhere");
        assertTrue(out.contains("[CHAT] The Silent Chapel placed at 8, 64, 24"), out);
        assertTrue(out.contains("[COMMAND] The Silent Chapel at "), out);
        assertTrue(out.contains("[CHAT] Unknown site: nowhere"), out);
        var dispatcher = game.client.method_1576().getCommandManager().getDispatcher();
        // The partial name "be" must complete to bell_chapel alone.
        assertEquals(List.of("bell_chapel"), dispatcher.getCompletionSuggestions("pelrilix site place be", game.player().getCommandSource()).join().getList());
    }

    @Test void stonesLeaveTheIndexWithTheirChunkAndComeBack() throws Exception {
        Game game = new Game(dir);
        game.play("/pelrilix site place lost_pack");
        // Key built from 0, 1; the lost_pack site is indexed under it right after placement.
        long chunk = class_1923.method_8331(0, 1);
        assertTrue(game.state().loadedSites.containsKey(chunk));
        // 4000 blocks away the chunk unloads within 20 ticks and its entry goes; one tick after
        // returning it is back.
        game.play("/tp 4000 70 4000", "wait 20");
        assertFalse(game.state().loadedSites.containsKey(chunk));
        game.play("/tp 0 70 0", "wait 1");
        assertTrue(game.state().loadedSites.containsKey(chunk));
    }

    @Test void lingeringAtNightRunsTheThreeStages() throws Exception {
        Game game = new Game(dir);
        game.play("/pelrilix site place bell_chapel", "/tp 8 70 30", "/pelrilix night 2");
        game.state().clock = 6000;
        // nextEvent is set 100 ticks after the clock so it falls inside the 400-tick wait.
        game.state().nextEvent = 6100;
        String out = game.play("wait 400");
        WitnessStoneBlockEntity stone = SiteEvents.nearest(game.world(), new class_2338(8, 64, 24), 24);
        assertTrue(stone.sceneDone());
        int murmur = out.indexOf("[SOUND] borrowed_skin:stone_murmur"), bell = out.indexOf("[SOUND] borrowed_skin:bell_echo");
        // Murmur, bell echo and the chat line must each come after the previous one in the output.
        assertTrue(murmur >= 0 && bell > murmur && out.indexOf("[CHAT] <???> you are not the congregation.") > bell, out);
    }
}
