/*
 * A compass that works in a server world. It reports the direction and rough distance to the
 * witness stone that SiteEvents.nearest finds from the player's block position, or a still-needle
 * message when none is found, then sets a 30-tick cooldown.
 */
package dev.pelrilix.item;

import dev.pelrilix.block.WitnessStoneBlockEntity;
import dev.pelrilix.world.SiteEvents;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public final class SurveyCompassItem extends class_1792 {
    public SurveyCompassItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        if (world instanceof class_3218 server) {
            // Null means the search, given the bound 160, returned no witness stone.
            WitnessStoneBlockEntity marker = SiteEvents.nearest(server, player.method_24515(), 160);
            String message = "The needle is still. Explore further into the wilderness.";
            if (marker != null) {
                class_2338 delta = marker.method_11016().method_10059(player.method_24515());
                // Names the dominant horizontal axis: positive x is east, negative x west,
                // positive z south and negative z north. Ties go to north or south and height is
                // ignored, so a delta of (30, 5, -40) gives north.
                String direction = Math.abs(delta.method_10263()) > Math.abs(delta.method_10260()) ? delta.method_10263() > 0 ? "east" : "west" : delta.method_10260() > 0 ? "south" : "north";
                // Uses the full 3D squared distance and truncates its square root, so a delta of
                // (30, 0, -40) reads as 50 blocks.
                message = "The needle pulls " + direction + ". A witness lies roughly " + (int) Math.sqrt(player.method_24515().method_10262(marker.method_11016())) + " blocks away.";
            }
            player.method_7353(class_2561.method_43470(message).method_27692(class_124.field_1080), true);
            player.method_7357().method_7906(this, 30);
        }
        // Returns success on both sides; only the server works out and sends the message.
        return class_1271.method_29237(player.method_5998(hand), world.field_9236);
    }
    @Override public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("Use to sense witness stones in nearby explored terrain.").method_27692(class_124.field_1080));
    }
}
