/*
 * Lets a creative-mode player choose and play encounter scenes. The chosen scene is an index
 * stored under the "Scene" key of the stack's custom data. Sneak-use advances the index, plain use
 * passes it to EncounterDirector.preview, and the tooltip reads the same index. Both use paths run
 * only for a server-side player and end with an action-bar status line and an 8-tick cooldown.
 */
package dev.pelrilix.item;

import dev.pelrilix.director.EncounterDirector;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class DirectorTotemItem extends class_1792 {
    /**
     * The stored index selects a name by position, so reordering or inserting names changes which
     * scene an existing stack plays.
     */
    public static final String[] SCENES = {
        "Distant cry", "Footsteps", "Whisper", "Fog", "Watcher", "Sheep disguise",
        "Wolf disguise", "Wanderer disguise", "Reveal", "Hunt preview", "Quiet"};

    public DirectorTotemItem(class_1792.class_1793 settings) {
        super(settings);
    }

    private static int scene(class_1799 stack) {
        class_9279 data = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        // floorMod keeps any stored value in range: a missing key reads as 0 ("Distant cry"), 13
        // maps to 2 ("Whisper") and -1 maps to 10 ("Quiet").
        return Math.floorMod(data.method_57461().method_10550("Scene"), SCENES.length);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // A player outside creative mode gets a failed result, and the stack is left unchanged.
        if (!player.method_7337()) return class_1271.method_22431(stack);
        if (player instanceof class_3222 sp) {
            int scene = scene(stack);
            if (player.method_5715()) {
                // Advances one scene and wraps from the last index, 10, back to 0.
                scene = (scene + 1) % SCENES.length;
                class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
                nbt.method_10569("Scene", scene);
                // The edited compound is written back as the component so the new index stays on
                // the stack.
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            } else EncounterDirector.preview(sp, scene);
            player.method_7353(class_2561.method_43470("Director: " + SCENES[scene]).method_27692(class_124.field_1080), true);
            player.method_7357().method_7906(this, 8);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("Creative scene tool. Sneak + use to choose; use to play.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("Scene: " + SCENES[scene(stack)]).method_27692(class_124.field_1065));
    }
}
