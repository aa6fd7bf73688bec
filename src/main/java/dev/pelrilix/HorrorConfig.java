/*
 * Holds the mod's settings in one mutable static instance that load() fills from a pretty-printed
 * JSON file in the loader's config directory. A missing file is created from the current values;
 * an existing one is migrated, read with Gson, and written back only if the migration changed it.
 * Afterwards load() clamps each numeric setting into range and replaces non-finite floats with
 * their defaults.
 */
package dev.pelrilix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.pelrilix.world.SitePlacement;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** Player-tunable pacing and sensory limits. */
public final class HorrorConfig {
	/**
	 * Replaced as a whole by load() when the file parses; on any failure it keeps its previous
	 * value, which on the first load is the defaults.
	 */
	public static HorrorConfig INSTANCE = new HorrorConfig();

	public boolean enabled = true;
	public boolean chatMessages = true;
	public boolean fog = true;
	public boolean vignette = true;
	public boolean ambientAudio = true;
	public float effectsStrength = 0.75F;
	public float soundVolume = 0.75F;
	public int firstDayGraceSeconds = 300;
	public int recoverySeconds = 180;
	public int huntSeconds = 45;
	public float frequency = 1.0F;
	public boolean landmarks = true;
	public boolean siteEvents = true;
	public int landmarkSpacingChunks = 32;
	public int traceSpacingChunks = 12;
	public int worldgenLayoutVersion = 2;

	public static void load() {
		Path path = FabricLoader.getInstance().getConfigDir().resolve("borrowed-skin.json");
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		try {
			JsonObject object = new JsonObject();
			boolean write = !Files.exists(path);
			if (Files.exists(path)) {
				object = JsonParser.parseString(Files.readString(path)).getAsJsonObject();
				write = migrateWorldgenSettings(object);
				HorrorConfig loaded = gson.fromJson(object, HorrorConfig.class);
				if (loaded != null) INSTANCE = loaded;
			}
			if (write) {
				// Only a missing file leaves the object empty here, so a new file is filled from
				// INSTANCE; a migrated file is written back as edited JSON, so out-of-range values
				// stay in it and are clamped again on each load.
				if (object.isEmpty()) object = gson.toJsonTree(INSTANCE).getAsJsonObject();
				Files.writeString(path, gson.toJson(object));
			}
		} catch (Exception exception) {
			// Bad JSON, a non-object root or a non-numeric spacing value ends up here; if only the
			// write fails, the values already read are kept.
			PelriLix.LOGGER.warn("Could not load horror settings; using defaults", exception);
		}
		// Clamping runs even after a failure; for example, frequency 5 becomes 2, NaN becomes 1,
		// and firstDayGraceSeconds 10 becomes 60.
		INSTANCE.effectsStrength = finiteClamp(INSTANCE.effectsStrength, 0F, 1F, 0.75F);
		INSTANCE.soundVolume = finiteClamp(INSTANCE.soundVolume, 0F, 1F, 0.75F);
		INSTANCE.frequency = finiteClamp(INSTANCE.frequency, 0.25F, 2F, 1F);
		INSTANCE.firstDayGraceSeconds = Math.clamp(INSTANCE.firstDayGraceSeconds, 60, 3_600);
		INSTANCE.recoverySeconds = Math.clamp(INSTANCE.recoverySeconds, 60, 1_800);
		INSTANCE.huntSeconds = Math.clamp(INSTANCE.huntSeconds, 15, 90);
		INSTANCE.landmarkSpacingChunks = SitePlacement.majorSpacing(INSTANCE.landmarkSpacingChunks);
		INSTANCE.traceSpacingChunks = SitePlacement.traceSpacing(INSTANCE.traceSpacingChunks);
	}

	/**
	 * Normalizes the saved worldgen spacing in the given JSON; a legacy layout with a major
	 * interval of 8 chunks or less is reset to 32. Returns whether the JSON was changed.
	 */
	public static boolean migrateWorldgenSettings(JsonObject object) {
		boolean oldLayout = !object.has("worldgenLayoutVersion")
				|| object.get("worldgenLayoutVersion").getAsInt() < 2;
		int major = object.has("landmarkSpacingChunks") ? object.get("landmarkSpacingChunks").getAsInt() : 32;
		int trace = object.has("traceSpacingChunks") ? object.get("traceSpacingChunks").getAsInt() : 12;
		// Trace: with no version key and landmarkSpacingChunks 8, the value becomes 32; with
		// version 2, the same 8 goes through SitePlacement.majorSpacing instead.
		int normalizedMajor = oldLayout && major <= 8 ? 32 : SitePlacement.majorSpacing(major);
		int normalizedTrace = SitePlacement.traceSpacing(trace);
		// Missing keys count as a change, so a rewritten file always gains the version and both
		// spacing entries.
		boolean changed = oldLayout || major != normalizedMajor || trace != normalizedTrace
				|| !object.has("landmarkSpacingChunks") || !object.has("traceSpacingChunks");
		if (changed) {
			object.addProperty("worldgenLayoutVersion", 2);
			object.addProperty("landmarkSpacingChunks", normalizedMajor);
			object.addProperty("traceSpacingChunks", normalizedTrace);
		}
		return changed;
	}

	/**
	 * NaN or an infinity yields the fallback; otherwise, for example, 1.3 with range 0 to 1 gives
	 * 1.
	 */
	private static float finiteClamp(float value, float min, float max, float fallback) {
		return Float.isFinite(value) ? Math.clamp(value, min, max) : fallback;
	}
}
