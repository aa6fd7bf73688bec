/*
 * Finds a spawn spot near a player by random sampling. Up to 24 attempts each pick an angle and a
 * distance. Each loaded column is then scanned downward from one above the surface, capped 8 above
 * the player, to 10 below the player. The first spot that passes the checks is returned; null
 * means every attempt failed.
 */
package dev.pelrilix.director;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_5819;

public final class SpawnLocator {
    public static class_2338 find(class_3218 world, class_3222 player, int minimum, int maximum) {
        class_5819 random = world.field_9229;
        for (int attempt = 0; attempt < 24; attempt++) {
            // The distance falls in minimum to maximum - 1; Math.max keeps the random bound
            // positive, so minimum 20 with maximum 20 always yields 20.
            double angle = random.method_43058() * Math.PI * 2.0D; int distance = minimum + random.method_43048(Math.max(1, maximum - minimum));
            int x = player.method_31477() + (int) (Math.cos(angle) * distance), z = player.method_31479() + (int) (Math.sin(angle) * distance);
            if (!world.method_8393(x >> 4, z >> 4)) continue; int top = world.method_8624(class_2902.class_2903.field_13203, x, z);
            for (int y = Math.min(top + 1, player.method_31478() + 8); y >= Math.max(world.method_31607() + 1, player.method_31478() - 10); y--) {
                class_2338 position = new class_2338(x, y, z);
                if (!world.method_8621().method_11952(position)) continue; class_2680 support = world.method_8320(position.method_10074());
                // The block below must provide support and must not carry the tested tag, and the
                // spot itself must hold no fluid.
                if (!support.method_26212(world, position.method_10074()) || support.method_26164(class_3481.field_15503) || !world.method_8316(position).method_15769()) continue;
                // Requires a 0.8-wide, 2.7-tall box above the floor to be free of collisions.
                class_243 center = class_243.method_24955(position); if (!world.method_18026(new class_238(center.field_1352 - 0.4D, y, center.field_1350 - 0.4D, center.field_1352 + 0.4D, y + 2.7D, center.field_1350 + 0.4D))) continue;
                class_243 toEntity = center.method_1020(player.method_33571()).method_1029();
                // Only accept positions outside the player's direct line of sight.
                if (!(toEntity.method_1026(player.method_5828(1.0F)) > 0.55D)) return position;
            }
        }
        return null;
    }
}
