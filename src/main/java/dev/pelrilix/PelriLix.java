/*
 * Runs once at mod start-up: it loads settings first, then registers content and the hooks that
 * other classes rely on. ID and id() give every registration the same namespace.
 */
package dev.pelrilix;

import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.director.HorrorCommands;
import dev.pelrilix.director.WorldInteractions;
import dev.pelrilix.entity.SkinwalkerEntity;
import dev.pelrilix.network.AtmospherePayload;
import dev.pelrilix.world.RemnantFeature;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Mod entry point: loads settings and registers content, networking, ticking and commands. */
public final class PelriLix implements ModInitializer {
	public static final String ID = "borrowed_skin";
	public static final Logger LOGGER = LoggerFactory.getLogger(ID);

	/**
	 * Each registration in ModContent goes through this, so changing ID renames every registered
	 * entry.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(ID, path);
	}

	@Override
	public void onInitialize() {
		// Runs first so that HorrorConfig.INSTANCE already holds the loaded, clamped values when
		// the registrations below run.
		HorrorConfig.load();
		ModContent.initialize();

		// Needs ModContent.SKINWALKER, which the previous call has already registered.
		FabricDefaultAttributeRegistry.register(ModContent.SKINWALKER, SkinwalkerEntity.attributes());
		PayloadTypeRegistry.playS2C().register(AtmospherePayload.ID, AtmospherePayload.CODEC);
		ServerTickEvents.END_SERVER_TICK.register(EncounterDirector::tick);
		HorrorCommands.register();
		WorldInteractions.register();
		RemnantFeature.register();

		LOGGER.info("Borrowed Skin is listening.");
	}
}
