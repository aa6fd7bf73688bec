/*
 * Drives a launched client with scripted input lines and checks client-side effects: ambience
 * tension, fog and drone, the held-lantern HUD, the journal's paging and scroll limits, and the
 * skinwalker renderer's layers, animation and head turn. Each test builds its own Game, and the
 * journal's private page and scroll values are read by reflection. The first test changes
 * soundVolume on the static HorrorConfig.INSTANCE and does not restore it.
 */
package dev.pelrilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.pelrilix.client.ambience.AmbienceController;
import dev.pelrilix.client.render.SkinwalkerRenderer;
import dev.pelrilix.client.screen.FieldJournalScreen;
import dev.pelrilix.entity.SkinwalkerEntity;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The journal, ambience and fog, lantern HUD and skinwalker rendering. */
class ClientTest {
    @TempDir Path dir;

    /**
     * Only fields declared on FieldJournalScreen itself are found, so a wrong name throws and
     * fails the test.
     */
    private static int field(Object screen, String name) throws Exception {
        Field f = FieldJournalScreen.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(screen);
    }

    @Test void atmosphereFromAPreviewRaisesTensionTightensFogAndKeepsTheDrone() throws Exception {
        Game game = new Game(dir);
        game.player().method_6122(class_1268.field_5808, new class_1799(ModContent.DIRECTOR));
        game.play("/gamemode creative", "look 0 -30", "wait 20");
        assertEquals(128, RenderSystem.getShaderFogEnd());
        // Three sneaking uses 8 ticks apart, then a plain use and 60 ticks of waiting; the asserts
        // only require that this sequence lifts tension above 0.3 and pulls the fog end below 100
        // from its 128 baseline.
        game.play("sneak on", "use", "wait 8", "use", "wait 8", "use", "wait 8", "sneak off", "use", "wait 60");
        assertTrue(AmbienceController.tension() > 0.3F, "tension " + AmbienceController.tension());
        assertTrue(RenderSystem.getShaderFogEnd() < 100, "fog end " + RenderSystem.getShaderFogEnd());
        assertTrue(AmbienceController.ambiencePlaying(game.client));
        // After method_4881 is called on the client's method_1483() object, ambiencePlaying must
        // be true again within the next 45 ticks, which is what keeping the drone means here.
        game.client.method_1483().method_4881();
        game.play("wait 45");
        assertTrue(AmbienceController.ambiencePlaying(game.client));
        HorrorConfig.INSTANCE.soundVolume = 0.5F;
        String out = game.play("/gamemode survival", "/time set 14000", "/pelrilix hunt", "wait 900");
        // The expected volume 0.09 in the printed heartbeat line holds only with soundVolume at
        // 0.5 as set above.
        assertTrue(out.contains("[CLIENT SOUND] borrowed_skin:heartbeat volume 0.09 pitch 1.00"), out);
    }

    @Test void theHudShowsTheFuelOfAHeldLantern() throws Exception {
        Game game = new Game(dir);
        game.play("wait 1");
        // Copies a 254 by 120 pixel region starting at 600, 300; only the hash of the array is
        // compared afterwards, so the test proves the region changed, not what was drawn there.
        int[] before = game.client.method_1522().image.getRGB(600, 300, 254, 120, null, 0, 254);
        game.player().method_6122(class_1268.field_5808, new class_1799(ModContent.LANTERN));
        game.play("wait 1");
        assertNotEquals(Arrays.hashCode(before), Arrays.hashCode(game.client.method_1522().image.getRGB(600, 300, 254, 120, null, 0, 254)));
    }

    @Test void theJournalOpensFromTheHandAndPagesStopAtTheLastUnlocked() throws Exception {
        Game game = new Game(dir);
        game.player().method_6122(class_1268.field_5808, new class_1799(ModContent.JOURNAL));
        // Two discoveries leave pages 0 to 2 open, so five next clicks must stop at page 2.
        game.state().discoveries = 2;
        assertTrue(game.play("wait 20", "look 0 -30", "use").contains("[SCREEN] opened Field Journal"));
        Object journal = game.client.field_1755;
        String next = "click 320 218", previous = "click 100 218";
        game.play(next, next, next, next, next);
        assertEquals(2, field(journal, "page"));
        game.play(previous);
        assertEquals(1, field(journal, "page"));
        // The second previous click reaches page 0; scroll -10 must then land exactly on
        // maxScroll, which must be above zero, so scrolling is clamped at the page's end.
        game.play(previous, "scroll -10");
        assertTrue(field(journal, "scroll") > 0 && field(journal, "scroll") == field(journal, "maxScroll"));
        game.play("click 213 218");
        assertEquals(null, game.client.field_1755);
    }

    @Test void eachMaskRendersItsModelTextureAndGlowAndTheHeadFollowsTheLook() throws Exception {
        Game game = new Game(dir);
        SkinwalkerRenderer renderer = (SkinwalkerRenderer) EntityRendererRegistry.get(ModContent.SKINWALKER).create(new class_5617.class_5618());
        String[][] expected = {{"skinwalker", "idle"}, {"sheep", "animal_idle"}, {"wolf", "animal_idle"}, {"wanderer", "idle"}};
        for (int mask = 0; mask < 4; mask++) {
            SkinwalkerEntity mob = ModContent.SKINWALKER.method_5883(game.world());
            mob.method_5808(0.5, 64, 6.5, 0, 0);
            mob.configurePreview(game.player().method_5667(), mask, false);
            renderer.method_3936(mob, 0, 1, new class_4587(), class_4597.IMMEDIATE, 0);
            List<String> textures = renderer.getDrawnLayers().stream().map(class_1921::getTexture).map(Object::toString).toList();
            String form = "borrowed_skin:textures/entity/" + expected[mask][0];
            // Masks 1 and 2 draw only the base texture; masks 0 and 3 add a glowmask layer after
            // it, e.g. mask 3 expects wanderer.png then wanderer_glowmask.png in that order.
            assertEquals(mask == 1 || mask == 2 ? List.of(form + ".png") : List.of(form + ".png", form + "_glowmask.png"), textures);
            assertEquals(expected[mask][1], mob.getAnimatableInstanceCache().getManager().getControllers().get("body").getCurrentRawAnimation().getStages().getFirst().animation());
            // The head bone's yaw after the first render is the baseline; after method_5847(30) a
            // second render must turn it by exactly 30 degrees, compared in radians within 1.0E-4.
            float straight = renderer.getGeoModel().getAnimationProcessor().getBone("head").getRotY();
            mob.method_5847(30);
            renderer.method_3936(mob, 0, 1, new class_4587(), class_4597.IMMEDIATE, 0);
            assertEquals(Math.toRadians(30), renderer.getGeoModel().getAnimationProcessor().getBone("head").getRotY() - straight, 1.0E-4);
        }
        assertInstanceOf(SkinwalkerRenderer.class, renderer);
    }
}
