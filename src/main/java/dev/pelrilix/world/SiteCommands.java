/*
 * Registers a /pelrilix site command tree with two subcommands behind the root's requires check.
 * "nearest" reports a witness stone from SiteEvents.nearest, and "place" resolves a SiteKind id
 * and tries to build its blueprint on loaded ground ahead of the player. Each returns 1 on success
 * and 0 otherwise as the Brigadier result.
 */
package dev.pelrilix.world;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Arrays;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class SiteCommands {
    private SiteCommands() {}

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) ->
            dispatcher.register(class_2170.method_9247("pelrilix").requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("site")
                    .then(class_2170.method_9247("nearest").executes(c -> {
                        var player = c.getSource().method_9207();
                        // A null result means nothing was found within the 160 argument, and the
                        // feedback and return value both branch on it.
                        var stone = SiteEvents.nearest(player.method_51469(), player.method_24515(), 160);
                        c.getSource().method_9226(() -> class_2561.method_43470(
                            stone == null ? "No witness stone in loaded terrain." : stone.kind().title + " at " + stone.method_11016().method_23854()), false);
                        return stone == null ? 0 : 1;
                    }))
                    .then(class_2170.method_9247("place").then(class_2170.method_9244("kind", StringArgumentType.word())
                        .suggests((context, builder) -> class_2172.method_9264(
                            Arrays.stream(SiteKind.values()).map(kind -> kind.id), builder))
                        .executes(c -> place(c.getSource().method_9207(), StringArgumentType.getString(c, "kind"))))))));
    }

    private static int place(class_3222 player, String id) {
        // Matches the argument against each kind's id and takes the first hit; an unmatched word
        // reports and returns 0.
        var found = Arrays.stream(SiteKind.values()).filter(kind -> kind.id.equals(id)).findFirst();
        if (found.isEmpty()) { player.method_7353(class_2561.method_43470("Unknown site: " + id), false); return 0; }
        SiteKind kind = found.get();
        class_3218 world = player.method_51469();
        // Aims 24 blocks along the player's look vector from their position.
        class_243 target = player.method_19538().method_1019(player.method_5828(1.0F).method_1021(24.0));
        // Floor then >> 4 gives chunk coordinates that round toward negative infinity: x = -1.5
        // floors to -2 and shifts to chunk -1, x = 37.9 gives chunk 2.
        int cx = (int) Math.floor(target.field_1352) >> 4, cz = (int) Math.floor(target.field_1350) >> 4;
        // Search growing rings of loaded chunks around the point ahead of the player.
        for (int r = 0; r < 3; r++) for (int dx = -r; dx <= r; dx++) for (int dz = -r; dz <= r; dz++) {
            // Keeps only cells on the ring's edge (Chebyshev distance r), so r = 0, 1, 2 test 1, 8
            // and 16 chunks, 25 at most, and skips unloaded ones.
            if (Math.max(Math.abs(dx), Math.abs(dz)) != r || !world.method_8393(cx + dx, cz + dz)) continue;
            // Inspects terrain at each candidate chunk's centre, offset 8 blocks into the chunk.
            SiteTerrain terrain = SiteTerrain.inspect(world, (cx + dx) * 16 + 8, (cz + dz) * 16 + 8, kind);
            // A null terrain or a failed place moves on to the next chunk; the first success
            // reports the origin and stops.
            if (terrain != null && SiteBlueprints.create(kind).place(world, terrain, kind, class_2470.field_11467, world.field_9229.method_43055())) {
                player.method_7353(class_2561.method_43470(kind.title + " placed at " + terrain.origin().method_23854()), false);
                return 1;
            }
        }
        player.method_7353(class_2561.method_43470("No suitable loaded ground. Try an open clearing with a gentle slope."), false);
        return 0;
    }
}
