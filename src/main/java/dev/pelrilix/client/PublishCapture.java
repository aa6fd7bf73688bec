/*
 * Runs a fixed series of eleven screenshots from the client tick and leaves world edits to tasks
 * passed to client.method_1576().execute. The first call sets four client options and queues a
 * task that lays out a flat patch ringed by trees. Each later shot is staged at its tick 1, has
 * the camera pinned every tick, is captured at tick 140 and advances at tick 165. The ready and
 * failure fields carry the handoff between tick and the queued tasks, and any exception caught in
 * a task is rethrown on the next tick.
 */
package dev.pelrilix.client;

import dev.pelrilix.PelriLix;
import dev.pelrilix.ModContent;
import dev.pelrilix.client.screen.FieldJournalScreen;
import dev.pelrilix.director.EncounterState;
import dev.pelrilix.entity.SkinwalkerEntity;
import dev.pelrilix.world.SiteBlueprints;
import dev.pelrilix.world.SiteKind;
import dev.pelrilix.world.SiteTerrain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2397;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_318;
import net.minecraft.class_3218;
import net.minecraft.class_4063;
import net.minecraft.class_481;
import net.minecraft.class_7923;

/** Captures deterministic staged showcase shots. */
@Environment(EnvType.CLIENT)
public final class PublishCapture {
	/**
	 * Indexed by scene number, so scenes 0 to 6 each build the site at that index; shot 3 places
	 * BELL_CHAPEL and is saved as 04-silent-chapel.
	 */
	private static final SiteKind[] SITES = {
		SiteKind.WATCHSTONES, SiteKind.HOLLOW_WELL, SiteKind.NAMELESS_GRAVES,
		SiteKind.BELL_CHAPEL, SiteKind.SURVEY_TOWER, SiteKind.OBSERVER_HUT, SiteKind.SHED_DEN
	};
	/**
	 * One name per shot, and the length of 11 ends the run; the order must match the scene numbers
	 * tick and stage branch on (7 and 8 actors, 9 journal, 10 equipment).
	 */
	private static final String[] SHOTS = {
		"01-watching-stones", "02-hollow-well", "03-nameless-graves", "04-silent-chapel",
		"05-survey-tower", "06-observers-house", "07-shed-skin-den", "08-the-watcher",
		"09-borrowed-shapes", "10-field-journal", "11-creative-equipment"
	};

	private static boolean preparing;
	/**
	 * While false, tick returns before counting, so ticks stays at 1 until the queued staging task
	 * sets it back; it is written inside tasks, hence volatile.
	 */
	private static volatile boolean ready;
	/**
	 * The first exception caught in a queued task; the next tick call rethrows it.
	 */
	private static volatile RuntimeException failure;
	private static int ticks;
	private static int shot;
	private static class_243 camera;
	private static float yaw;
	private static float pitch;
	private static final List<SkinwalkerEntity> actors = new ArrayList<>();

	private PublishCapture() {}

	public static void tick(class_310 client) {
		if (failure != null) throw failure;
		if (!preparing) {
			preparing = true;
			client.field_1690.method_42528().method_41748(class_4063.field_18162);
			client.field_1690.method_41808().method_41748(65);
			client.field_1690.method_42473().method_41748(0.6D);
			client.field_1690.method_42474().method_41748(3);
			client.method_1576().execute(() -> {
				try {
					var world = client.method_1576().method_30002();
					world.method_8450().method_20746(class_1928.field_19396).method_20758(false, client.method_1576());
					world.method_8450().method_20746(class_1928.field_19390).method_20758(false, client.method_1576());
					world.method_8450().method_20746(class_1928.field_19392).method_20758(false, client.method_1576());
					world.method_8450().method_20746(class_1928.field_19391).method_20758(false, client.method_1576());
					world.method_27910(999_999, 0, false, false);
					// Fills a 69 by 69 square from y 82 to 121 with one block below 88, a second
					// at 88 and a third above, so the ground surface is 88 and scenes build from
					// 89.
					for (int x = -34; x <= 34; x++) for (int z = -34; z <= 34; z++) for (int y = 82; y <= 121; y++) {
						class_2248 block = y < 88 ? class_2246.field_10566 : y == 88 ? class_2246.field_10219 : class_2246.field_10124;
						world.method_8652(new class_2338(x, y, z), block.method_9564(), 2);
					}
					// Grid every 7 blocks, skipping spots where both |x| and |z| are under 23, so
					// only x or z of -31, -24 or 25 is planted; for x = z = -31, floorMod(-558, 5)
					// = 2 gives height 10.
					for (int x = -31; x <= 31; x += 7) for (int z = -31; z <= 31; z += 7) {
						if (Math.abs(x) < 23 && Math.abs(z) < 23) continue;
						tree(world, x, z, 8 + Math.floorMod(x * 17 + z, 5));
					}
					var player = world.method_18456().getFirst();
					player.method_31548().method_5448();
					player.method_31549().field_7479 = true;
					player.method_7355();
					PelriLix.LOGGER.info("PUBLISH CAPTURE: staged woodland showcase prepared");
					ready = true;
				} catch (RuntimeException exception) {
					failure = exception;
				}
			});
			return;
		}
		if (!ready) return;
		ticks++;
		if (camera != null) {
			client.field_1724.method_33574(camera);
			client.field_1724.method_18799(class_243.field_1353);
			client.field_1724.method_36456(yaw);
			client.field_1724.method_36457(pitch);
			class_304.method_1437();
		}
		// Scenes below 9 close any open screen; scenes 9 and 10 keep theirs.
		if (shot < 9 && client.field_1755 != null) client.method_1507(null);
		// Tick 1 builds the scene; ready drops to false so counting pauses until the chosen branch
		// restores it.
		if (ticks == 1) {
			ready = false;
			int scene = shot;
			if (scene == 10) {
				client.field_1690.field_1842 = false;
				class_481 inventory =
						new class_481(client.field_1724, client.field_1687.method_45162(), true);
				client.method_1507(inventory);
				inventory.setSelectedItemGroup(class_7923.field_44687.method_10223(
						PelriLix.id("equipment")));
				ready = true;
			} else if (scene == 9) {
				client.field_1690.field_1842 = false;
				client.method_1507(new FieldJournalScreen(5));
				ready = true;
			} else {
				client.field_1690.field_1842 = true;
				client.method_1576().execute(() -> {
					try {
						stage(client, scene);
					} catch (RuntimeException exception) {
						failure = exception;
					} finally {
						ready = true;
					}
				});
			}
		}
		// The screenshot is named publish- plus the shot name, and its result message is logged.
		if (ticks == 140) {
			class_318.method_22690(client.field_1697, "publish-" + SHOTS[shot] + ".png",
					client.method_1522(), text -> PelriLix.LOGGER.info("PUBLISH CAPTURE: {}", text.getString()));
		}
		if (ticks == 165) {
			shot++;
			ticks = 0;
			if (shot >= SHOTS.length) {
				PelriLix.LOGGER.info("PUBLISH CAPTURE: all eleven game captures completed at {}x{}",
						client.method_1522().field_1482, client.method_1522().field_1481);
				client.method_1592();
			}
		}
	}

	/**
	 * Clears the previous actors, the centre patch and any class_1542 entities, then builds the
	 * scene and moves the server player to the pose tick pins.
	 */
	private static void stage(class_310 client, int scene) {
		var world = client.method_1576().method_30002();
		var player = world.method_18456().getFirst();
		actors.forEach(class_1297::method_31472);
		actors.clear();
		for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) for (int y = 83; y <= 103; y++) {
			world.method_8652(new class_2338(x, y, z), (y < 88 ? class_2246.field_10566 : y == 88 ? class_2246.field_10219 : class_2246.field_10124).method_9564(), 2);
		}
		for (var item : world.method_8390(class_1542.class, new class_238(-35, 80, -35, 35, 125, 35), e -> true)) item.method_31472();
		EncounterState state = EncounterState.get(world);
		state.previewUntil = 0L;
		if (scene < 7) {
			SiteKind kind = SITES[scene];
			// Every column of the (2·radius+1)-square height map reads 88, the prepared ground,
			// and the fixed rotation and seed 991 make the site the same each run.
			int[][] heights = new int[kind.radius * 2 + 1][kind.radius * 2 + 1];
			for (int[] row : heights) Arrays.fill(row, 88);
			SiteBlueprints.create(kind).place(world, new SiteTerrain(new class_2338(0, 89, 0), kind.radius, heights),
					kind, class_2470.field_11467, 991L);
			camera = new class_243(12, scene == 4 ? 97 : 94, 15);
			yaw = 142;
			pitch = scene == 4 ? 12 : 19;
			world.method_29199(scene == 0 ? 11800 : scene == 6 ? 11700 : 10000);
		} else {
			world.method_29199(scene == 7 ? 12100 : 11000);
			world.method_8652(new class_2338(-3, 89, 3), class_2246.field_22110.method_9564(), 2);
			world.method_8652(new class_2338(3, 89, 3), class_2246.field_16541.method_9564(), 2);
			// Scene 7 spawns one mob at x 0; scene 8 spawns four at -5.5 + 3.7i, which is -5.5,
			// -1.8, 1.9 and 5.6, each configured with its index i.
			int count = scene == 7 ? 1 : 4;
			for (int i = 0; i < count; i++) {
				var mob = ModContent.SKINWALKER.method_5883(world);
				mob.method_5808(count == 1 ? 0.0 : -5.5 + i * 3.7, 89.0, 0.0, 0F, 0F);
				mob.configurePreview(player.method_5667(), scene == 7 ? 0 : i, false);
				world.method_8649(mob);
				actors.add(mob);
			}
			camera = scene == 7 ? new class_243(1.8, 89.2, 6.5) : new class_243(0, 90, 12);
			yaw = scene == 7 ? 164 : 180;
			pitch = scene == 7 ? 0 : 7;
		}
		player.method_14251(world, camera.field_1352, camera.field_1351, camera.field_1350, yaw, pitch);
	}

	/**
	 * The trunk fills y 89 to 88 + height; leaves run from 92 to 89 + height with radius max(1,
	 * (89 + height - y) / 3 + 1), so height 10 gives 3 at y 92-93, 2 at 94-96 and 1 at 97-99. The
	 * centre column is skipped in each layer.
	 */
	private static void tree(class_3218 world, int x, int z, int height) {
		for (int y = 89; y < 89 + height; y++) world.method_8652(new class_2338(x, y, z), class_2246.field_10037.method_9564(), 2);
		for (int y = 92; y <= 89 + height; y++) {
			int radius = Math.max(1, (89 + height - y) / 3 + 1);
			for (int dx = -radius; dx <= radius; dx++) for (int dz = -radius; dz <= radius; dz++) {
				if (dx != 0 || dz != 0) world.method_8652(new class_2338(x + dx, y, z + dz),
						class_2246.field_9988.method_9564().method_11657(class_2397.field_11200, true), 2);
			}
		}
	}
}
