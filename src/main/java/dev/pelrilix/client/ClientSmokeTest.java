/*
 * Scripted client run that creates a fresh creative QA world, builds a small stage and steps
 * through a fixed timeline of scene changes, audio checks, screenshots and screens before shutting
 * the client down. Two counters drive it: ticks counts every client tick and times world creation,
 * while worldTicks counts only ticks with a loaded world, player and integrated server. Setup that
 * touches the world runs on the server thread through execute, and the actors list is filled and
 * read only inside those tasks. A failed ambience check throws an exception and aborts the run.
 */
package dev.pelrilix.client;

import dev.pelrilix.PelriLix;
import dev.pelrilix.ModContent;
import dev.pelrilix.client.ambience.AmbienceController;
import dev.pelrilix.client.screen.FieldJournalScreen;
import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.entity.SkinwalkerEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1157;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_1940;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_318;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_442;
import net.minecraft.class_481;
import net.minecraft.class_5285;
import net.minecraft.class_5317;
import net.minecraft.class_7712;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class ClientSmokeTest {
    private static int ticks;
    private static int worldTicks;
    /**
     * started guards world creation and staged guards the stage build, so each happens once per
     * client session.
     */
    private static boolean started;
    private static boolean staged;
    private static final List<SkinwalkerEntity> actors = new ArrayList<>();
    private static String worldName;
    private static long fpsTotal;
    private static int fpsSamples;

    private ClientSmokeTest() {}

    public static void tick(class_310 client) {
        ticks++;
        if (ticks % 100 == 0 && !started) PelriLix.LOGGER.info("SMOKE: waiting, screen={} loaded={}", client.field_1755, client.method_53466());
        // Waits past 80 ticks, until the client has finished loading and no overlay is shown,
        // before creating the world.
        if (!started && ticks > 80 && client.method_53466() && client.method_18506() == null) {
            started = true;
            // The timestamp gives each run a distinct world name.
            worldName = "PelriLix-QA-" + System.currentTimeMillis();
            client.field_1690.field_1837 = false;
            client.method_1577().method_4910(class_1157.field_5653);
            client.field_1690.method_42503().method_41748(10);
            client.field_1690.method_42510().method_41748(8);
            PelriLix.LOGGER.info("SMOKE: creating isolated QA world {}", worldName);
            // The fixed seed 4421 keeps the generated terrain the same between runs.
            client.method_41735().method_41895(worldName,
                new class_1940("Borrowed Skin QA", class_1934.field_9220, false, class_1267.field_5802, true,
                    new class_1928(), class_7712.field_40260),
                new class_5285(4421L, false, false), class_5317::method_41598, new class_442());
        }
        // Everything below needs the joined world, the player and the integrated server.
        if (client.field_1687 == null || client.field_1724 == null || client.method_1576() == null) return;

        // Publish-capture mode replaces the whole timeline.
        if (Boolean.getBoolean("pelrilix.publishCapture")) {
            PublishCapture.tick(client);
            return;
        }

        worldTicks++;
        if (Boolean.getBoolean("pelrilix.worldgenSmoke")) WorldgenSmokeTest.tick(client, worldTicks);
        // Samples every 10 ticks from 130 to 310, which is 19 samples, for the mean logged at the
        // end.
        if (worldTicks > 120 && worldTicks < 320 && worldTicks % 10 == 0) {
            fpsTotal += client.method_47599(); fpsSamples++;
        }
        // Runs once, at world tick 81.
        if (!staged && worldTicks > 80) {
            staged = true;
            client.method_1576().execute(() -> {
                class_3218 world = client.method_1576().method_30002();
                class_3222 player = client.method_1576().method_3760().method_14571().getFirst();
                world.method_8450().method_20746(class_1928.field_19396).method_20758(false, client.method_1576());
                world.method_8450().method_20746(class_1928.field_19390).method_20758(false, client.method_1576());
                world.method_29199(6_000L);
                // Clears a 29x8x25 box, with one block layer at y 109 as the floor and air above
                // it.
                for (class_2338 pos : class_2338.method_10094(-14, 109, -12, 14, 116, 12)) {
                    world.method_8501(pos, pos.method_10264() == 109 ? class_2246.field_28896.method_9564() : class_2246.field_10124.method_9564());
                }
                player.method_14251(world, 0.0D, 110.0D, 8.0D, 180.0F, 3.0F);
                // Four actors at x -6, -2, 2 and 6, with AI disabled so they hold the lineup until
                // world tick 230.
                for (int i = 0; i < 4; i++) {
                    SkinwalkerEntity mob = ModContent.SKINWALKER.method_5883(world);
                    mob.method_5808(-6.0D + i * 4.0D, 110.0D, 0.0D, 0.0F, 0.0F);
                    mob.configurePreview(player.method_5667(), i, false);
                    mob.method_5977(true);
                    world.method_8649(mob);
                    actors.add(mob);
                }
                world.method_8501(new class_2338(-2, 110, 4), ModContent.WARD.method_9564());
                player.method_7270(new class_1799(ModContent.LANTERN));
                player.method_7270(new class_1799(ModContent.JOURNAL));
                player.method_7270(new class_1799(ModContent.DIRECTOR));
                PelriLix.LOGGER.info("SMOKE: stage ready");
            });
        }
        // Hides the HUD for the lineup shot at 200; the player is moved for a close-up at 210 and
        // shot again at 225.
        if (worldTicks == 200) { client.field_1690.field_1842 = true; screenshot(client, "borrowed-skin-lineup.png"); }
        if (worldTicks == 210) client.method_1576().execute(() -> {
            class_3222 player = client.method_1576().method_3760().method_14571().getFirst();
            player.method_14251(player.method_51469(), -6.0D, 110.0D, 4.5D, 180.0F, -5.0F);
        });
        if (worldTicks == 225) screenshot(client, "borrowed-skin-closeup.png");
        if (worldTicks == 230) {
            client.method_1576().execute(() -> {
                class_3218 world = client.method_1576().method_30002();
                // Jumps to time 18000 for the night scene and lets the actors move.
                world.method_29199(18_000L);
                class_3222 player = client.method_1576().method_3760().method_14571().getFirst();
                EncounterDirector.preview(player, 3);
                actors.forEach(actor -> actor.method_5977(false));
                actors.get(0).reveal();
                for (class_2338 pos : List.of(new class_2338(-8, 110, 2), new class_2338(-4, 110, 2))) {
                    world.method_8501(pos, class_2246.field_22110.method_9564());
                }
            });
        }
        if (worldTicks == 320) screenshot(client, "borrowed-skin-night.png");
        // The ambience loop must be playing at 300; at 305 every sound is stopped, and by 349 the
        // loop must have restarted, or the run aborts.
        if (worldTicks == 300 && !AmbienceController.ambiencePlaying(client)) {
            throw new IllegalStateException("SMOKE: atmosphere loop failed to start");
        }
        if (worldTicks == 305) {
            client.method_1483().method_4881();
            PelriLix.LOGGER.info("SMOKE: audio channels stopped to verify atmosphere recovery");
        }
        if (worldTicks == 315) {
            client.method_1576().execute(() -> {
                class_3222 player = client.method_1576().method_3760().method_14571().getFirst();
                class_1799 lantern = new class_1799(ModContent.LANTERN);
                // A new lantern with damage 180 shows a partly used fuel state for the HUD shot at
                // 340.
                lantern.method_7974(180);
                player.method_6122(class_1268.field_5808, lantern);
            });
        }
        if (worldTicks == 330) client.field_1690.field_1842 = false;
        if (worldTicks == 340) screenshot(client, "borrowed-skin-fuel-hud.png");
        if (worldTicks == 349 && !AmbienceController.ambiencePlaying(client)) {
            throw new IllegalStateException("SMOKE: atmosphere loop failed to recover after channels stopped");
        }
        if (worldTicks == 350) { client.field_1690.field_1842 = false; client.method_1507(new FieldJournalScreen(5)); }
        if (worldTicks == 365) screenshot(client, "borrowed-skin-journal.png");
        if (worldTicks == 385) {
            client.method_1507(null);
            // Opens the creative inventory on the mod's equipment tab for the shot at 405.
            class_481 creative = new class_481(client.field_1724, client.field_1687.method_45162(), true);
            client.method_1507(creative);
            creative.setSelectedItemGroup(class_7923.field_44687.method_10223(PelriLix.id("equipment")));
        }
        if (worldTicks == 405) screenshot(client, "borrowed-skin-creative.png");
        // In worldgen mode the run ends when that test reports completion, not at tick 425.
        if (Boolean.getBoolean("pelrilix.worldgenSmoke") ? WorldgenSmokeTest.complete() : worldTicks == 425) {
            client.method_1507(null);
            // Integer mean, skipped when no sample was taken.
            if (fpsSamples > 0) PelriLix.LOGGER.info(
                "SMOKE: observed mean FPS={} (windowed QA scene; not a benchmark)", fpsTotal / fpsSamples);
            PelriLix.LOGGER.info("SMOKE: client rendering, models, audio and journal completed");
            client.method_1592();
        }
    }

    private static void screenshot(class_310 client, String name) {
        // Saves the screenshot under the given name in the game directory and logs the resulting
        // message.
        class_318.method_22690(client.field_1697, name, client.method_1522(),
            text -> PelriLix.LOGGER.info("SMOKE screenshot: {}", text.getString()));
    }
}
