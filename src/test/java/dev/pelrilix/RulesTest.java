/*
 * Checks pure rules without starting a game: Pacing's night window, chapters and hunt gate,
 * SitePlacement's spacing, HorrorConfig's worldgen migration, and AtmospherePayload's codec round
 * trip.
 */
package dev.pelrilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.pelrilix.director.Pacing;
import dev.pelrilix.network.AtmospherePayload;
import dev.pelrilix.world.SitePlacement;

import io.netty.buffer.Unpooled;

import net.minecraft.DynamicRegistryManager;
import net.minecraft.class_9129;

import org.junit.jupiter.api.Test;

/** The rules the mod rests on: the night window and chapters, site spacing, settings migration and the payload's wire order. */
class RulesTest {
    @Test void nightsAndChaptersFollowTheDayClock() {
        assertFalse(Pacing.isNight(12_999));
        // Night runs from 13000 inclusive to 23000 exclusive, and -5000 must count as night, as
        // 19000 would after wrapping by 24000.
        assertTrue(Pacing.isNight(13_000) && Pacing.isNight(22_999) && Pacing.isNight(-5_000));
        assertFalse(Pacing.isNight(23_000));
        // With 5 as the first argument, day 4 gives chapter 1, day 6 chapter 2, and day 40 still
        // only 3.
        assertEquals(1, Pacing.chapter(5, 4 * 24_000));
        assertEquals(2, Pacing.chapter(5, 6 * 24_000));
        assertEquals(3, Pacing.chapter(5, 40 * 24_000));
        assertFalse(Pacing.canHunt(2, 9, 9, true));
        assertFalse(Pacing.canHunt(3, 3, 1, true));
    }

    @Test void eachRegionHasOneLandmarkChunkAndTracesKeepAwayFromLandmarks() {
        long seed = 83766130L;
        int candidates = 0;
        for (int x = 0; x < 32; x++) for (int z = 0; z < 32; z++) if (SitePlacement.isCandidate(seed, x, z, 32)) candidates++;
        assertTrue(candidates <= 1);
        SitePlacement.Candidate major = SitePlacement.majorInRegion(seed, 0, 0, 32);
        // No trace may sit strictly within 18 chunks of the major landmark; bounds of ±17 cover
        // every integer offset with x² + z² below 324.
        for (int x = -17; x <= 17; x++) for (int z = -17; z <= 17; z++)
            if (x * x + z * z < 18 * 18) assertFalse(SitePlacement.isTraceCandidate(seed, major.chunkX() + x, major.chunkZ() + z, 32, 12));
        // Out-of-range spacings are clamped: 10 becomes 24 for landmarks and 100 becomes 32 for
        // traces.
        assertEquals(24, SitePlacement.majorSpacing(10));
        assertEquals(32, SitePlacement.traceSpacing(100));
    }

    @Test void onlyOldOrIncompleteLayoutsAreRewritten() {
        JsonObject current = JsonParser.parseString("{\"worldgenLayoutVersion\":2,\"landmarkSpacingChunks\":40,\"traceSpacingChunks\":12}").getAsJsonObject();
        assertFalse(HorrorConfig.migrateWorldgenSettings(current));
        // Version 1 lacking traceSpacingChunks is rewritten: spacing 16 rises to 24 and the
        // missing trace spacing becomes 12.
        JsonObject old = JsonParser.parseString("{\"worldgenLayoutVersion\":1,\"landmarkSpacingChunks\":16}").getAsJsonObject();
        assertTrue(HorrorConfig.migrateWorldgenSettings(old));
        assertEquals(24, old.get("landmarkSpacingChunks").getAsInt());
        assertEquals(12, old.get("traceSpacingChunks").getAsInt());
    }

    @Test void theAtmospherePayloadCrossesTheWireInOrder() {
        class_9129 buf = new class_9129(Unpooled.buffer(), DynamicRegistryManager.INSTANCE);
        AtmospherePayload.CODEC.encode(buf, new AtmospherePayload(0.75F, 3, 300, true));
        assertEquals(new AtmospherePayload(0.75F, 3, 300, true), AtmospherePayload.CODEC.decode(buf));
        // No bytes left over means decode read exactly what encode wrote, so the field order and
        // widths match.
        assertEquals(0, buf.readableBytes());
    }
}
