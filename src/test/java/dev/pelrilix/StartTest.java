/*
 * Starts one Game for the whole class and checks what the entrypoints registered, the settings
 * file and command errors. The directory and game are static and built once in start(), so all
 * tests share one world and config; the settings test rewrites the file and reloads, leaving its
 * final values in HorrorConfig.INSTANCE.
 */
package dev.pelrilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.pelrilix.network.AtmospherePayload;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_5272;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What the entrypoints register, and the settings file. */
class StartTest {
    @TempDir static Path dir;
    static Game game;

    @BeforeAll static void start() throws Exception { game = new Game(dir); }

    /**
     * Counts entries of the registry's method_29722 set whose key's method_29177().method_12836()
     * equals PelriLix.ID.
     */
    private static long ours(net.minecraft.class_2378<?> r) {
        return r.method_29722().stream().filter(e -> e.getKey().method_29177().method_12836().equals(PelriLix.ID)).count();
    }

    @Test void entrypointsRegisterTheModsContent() {
        assertEquals(1, ours(class_7923.field_41177));
        assertEquals(16, ours(class_7923.field_41172));
        assertEquals(2, ours(class_7923.field_41175));
        assertEquals(1, ours(class_7923.field_41181));
        assertEquals(12, ours(class_7923.field_41178));
        assertNotNull(class_7923.field_44687.method_10223(PelriLix.id("equipment")));
        assertNotNull(EntityRendererRegistry.get(ModContent.SKINWALKER));
        assertTrue(ClientPlayNetworking.hasReceiver(AtmospherePayload.ID));
        class_1799 lantern = new class_1799(ModContent.LANTERN);
        // A new lantern reads 1 for the lit property, and 0 once method_7974 sets it to
        // method_7936() - 1.
        assertEquals(1, class_5272.get(lantern, PelriLix.id("lit"), null, null));
        lantern.method_7974(lantern.method_7936() - 1);
        assertEquals(0, class_5272.get(lantern, PelriLix.id("lit"), null, null));
    }

    @Test void settingsAreWrittenThenMigratedAndClampedOnReload() throws Exception {
        Path file = dir.resolve("config/borrowed-skin.json");
        JsonObject written = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(45, written.get("huntSeconds").getAsInt());
        assertEquals(32, written.get("landmarkSpacingChunks").getAsInt());
        // An old file with out-of-range values: reload must migrate landmark spacing 8 to 32,
        // clamp huntSeconds 200 to 90 and frequency 3.0 to 2.0, and write version 2 back to disk.
        Files.writeString(file, "{\"worldgenLayoutVersion\": 1, \"landmarkSpacingChunks\": 8, \"huntSeconds\": 200, \"frequency\": 3.0}");
        game.play("/pelrilix reload");
        assertEquals(32, HorrorConfig.INSTANCE.landmarkSpacingChunks);
        assertEquals(90, HorrorConfig.INSTANCE.huntSeconds);
        assertEquals(2.0F, HorrorConfig.INSTANCE.frequency);
        assertEquals(2, JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("worldgenLayoutVersion").getAsInt());
        // A file with only huntSeconds 30 is taken as is, since 30 is in range.
        Files.writeString(file, "{\"huntSeconds\": 30}");
        game.play("/pelrilix reload");
        assertEquals(30, HorrorConfig.INSTANCE.huntSeconds);
    }

    @Test void statusIsPrintedAndABadNightIsRefused() throws Exception {
        String out = game.play("/pelrilix status", "/pelrilix night 9", "/pelrilix nowhere");
        assertTrue(out.contains("[COMMAND] Chapter 1 | warnings 0 | events 0"), out);
        assertTrue(out.contains("[COMMAND ERROR] Integer must not be more than 3, found 9"), out);
        assertTrue(out.contains("[COMMAND ERROR] Incorrect argument for command"), out);
        // Neither the refused night 9 nor the unknown subcommand may touch lastNight, still at
        // Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, game.state().lastNight);
    }
}
