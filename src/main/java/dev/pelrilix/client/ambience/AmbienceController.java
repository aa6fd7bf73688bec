/*
 * Drives the client-side dread atmosphere from server payloads. receive stores the latest target
 * tension, chapter, discoveries and hunting flag, and tick eases the live tension toward that
 * target, spawns particles and starts or stops a looping drone and a heartbeat. renderOverlay and
 * other classes read the eased value through tension(). All state is static and is cleared by
 * reset whenever the client world changes or the player is missing or dead.
 */
package dev.pelrilix.client.ambience;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.pelrilix.PelriLix;
import dev.pelrilix.HorrorConfig;
import dev.pelrilix.ModContent;
import dev.pelrilix.network.AtmospherePayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public final class AmbienceController {
	private static final class_2960 VIGNETTE = PelriLix.id("textures/gui/vignette.png");
	/**
	 * Eased value that chases targetTension each tick; it is raw, and only tension() scales it by
	 * effectsStrength.
	 */
	private static float tension;
	private static float targetTension;
	private static int chapter;
	private static int discoveries;
	/**
	 * Ticks since the last payload; acts as a keep-alive timeout.
	 */
	private static int staleTicks;
	private static int ticks;
	private static boolean hunting;
	private static class_638 previousWorld;
	private static DreadLoop drone;

	private AmbienceController() {
	}

	public static void receive(AtmospherePayload payload) {
		// Resetting before previousWorld is updated stops tick from resetting a second time and
		// wiping the values stored just below.
		if (class_310.method_1551().field_1687 != previousWorld) {
			reset(class_310.method_1551());
		}

		previousWorld = class_310.method_1551().field_1687;
		// NaN or infinite input becomes 0, and anything else is clamped to [0,1], so 1.7 stores
		// 1.0.
		targetTension = Float.isFinite(payload.tension()) ? Math.clamp(payload.tension(), 0.0F, 1.0F) : 0.0F;
		chapter = payload.chapter();
		discoveries = payload.discoveries();
		hunting = payload.hunting();
		staleTicks = 0;
	}

	public static void tick(class_310 client) {
		if (client.field_1687 != previousWorld) {
			reset(client);
			previousWorld = client.field_1687;
		}

		if (client.field_1687 == null || client.field_1724 == null || !client.field_1724.method_5805()) {
			reset(client);
			return;
		}

		if (client.method_1493()) {
			return;
		}

		ticks++;
		staleTicks++;
		// With no payload for 81 ticks, the target falls to zero and the tension fades out.
		if (staleTicks > 80) {
			targetTension = 0.0F;
			hunting = false;
		}

		// Closes 2.5% of the gap per tick: from 0 toward 1 it reaches about 0.30 after 14 ticks
		// and about 0.32 after 15.
		tension += (targetTension - tension) * 0.025F;

		if (tension > 0.3F && ticks % 8 == 0 && HorrorConfig.INSTANCE.fog) {
			double angle = client.field_1687.field_9229.method_43058() * Math.PI * 2.0;
			double radius = 5.0 + client.field_1687.field_9229.method_43058() * 12.0;
			class_243 pos = client.field_1724.method_19538().method_1031(
					Math.cos(angle) * radius,
					0.3 + client.field_1687.field_9229.method_43057() * 1.2,
					Math.sin(angle) * radius);
			client.field_1687.method_8406(class_2398.field_23956, pos.field_1352, pos.field_1351, pos.field_1350, 0.006, 0.004, -0.004);
		}

		// Start the drone, stop it when audio is off or tension has faded, or restart it if it ended on its own.
		if (HorrorConfig.INSTANCE.ambientAudio && tension > 0.08F && drone == null) {
			drone = new DreadLoop();
			client.method_1483().method_4873(drone);
		} else if ((!HorrorConfig.INSTANCE.ambientAudio || tension < 0.015F) && drone != null) {
			stopDrone(client);
		} else if (drone != null && ticks % 40 == 0 && !client.method_1483().method_4877(drone)) {
			drone = new DreadLoop();
			client.method_1483().method_4873(drone);
		}

		if (hunting && tension > 0.65F && ticks % 30 == 0 && HorrorConfig.INSTANCE.ambientAudio) {
			client.method_1483().method_4873(class_1109.method_24877(ModContent.HEARTBEAT, 1.0F, 0.18F * HorrorConfig.INSTANCE.soundVolume));
		}
	}

	public static void renderOverlay(class_332 context, class_9779 counter) {
		class_310 client = class_310.method_1551();
		// Uses the scaled tension(), so a low effectsStrength can hide the vignette entirely.
		if (!HorrorConfig.INSTANCE.vignette || tension() < 0.02F || client.field_1724 == null || client.field_1690.field_1842) {
			return;
		}

		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Alpha is tension() * 0.55, so full tension draws the texture at 55% opacity; the colour
		// is set back to opaque white afterwards so later GUI drawing is not tinted.
		context.method_51422(1.0F, 1.0F, 1.0F, tension() * 0.55F);
		context.method_25290(VIGNETTE, 0, 0, 0.0F, 0.0F, context.method_51421(), context.method_51443(), context.method_51421(), context.method_51443());
		context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.disableBlend();
	}

	public static float tension() {
		return tension * HorrorConfig.INSTANCE.effectsStrength;
	}

	public static int discoveries() {
		return discoveries;
	}

	public static boolean ambiencePlaying(class_310 client) {
		return drone != null && client.method_1483().method_4877(drone);
	}

	/**
	 * Called when the world changes, when the player is absent or dead, and before a payload from
	 * a new world is stored.
	 */
	public static void reset(class_310 client) {
		stopDrone(client);
		targetTension = 0.0F;
		tension = 0.0F;
		hunting = false;
		ticks = 0;
		staleTicks = 0;
		chapter = 0;
		discoveries = 0;
	}

	private static void stopDrone(class_310 client) {
		if (drone != null) {
			client.method_1483().method_4870(drone);
			drone = null;
		}
	}

	@Environment(EnvType.CLIENT)
	private static final class DreadLoop extends class_1101 {
		DreadLoop() {
			super(ModContent.HUM, class_3419.field_15256, class_5819.method_43047());
			field_5446 = true;
			field_5451 = 0;
			field_18936 = true;
			field_5440 = class_1113.class_1114.field_5478;
			// The volume is set at construction so the sound starts at the same level the per-tick
			// update will give it.
			field_5442 = AmbienceController.tension * 0.34F * HorrorConfig.INSTANCE.soundVolume;
			field_5441 = 1.0F;
		}

		@Override
		public boolean method_4785() {
			return true;
		}

		@Override
		public void method_16896() {
			field_5442 = AmbienceController.tension * 0.34F * HorrorConfig.INSTANCE.soundVolume;
			if (class_310.method_1551().field_1687 == null) {
				// Ends the sound once there is no client world, so it cannot outlive the session.
				method_24876();
			}
		}
	}
}
