/*
 * Registers two world-generation features: a full landmark, and a smaller trace variant selected
 * by the minor flag. Both are added to overworld biomes except those in two excluded tags. When
 * generation calls the overridden method for a chunk, it checks the config switch and asks
 * SitePlacement whether the chunk is a candidate on its spacing grid. It then picks a SiteKind for
 * the local biome and tries positions inside the chunk until SiteTerrain accepts one, and the
 * kind's blueprint places itself there. register also hooks up SiteEvents and SiteCommands.
 */
package dev.pelrilix.world;

import dev.pelrilix.PelriLix;
import dev.pelrilix.HorrorConfig;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2470;
import net.minecraft.class_2893;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_6880;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class RemnantFeature extends class_3031<class_3111> {
	private final boolean minor;

	public RemnantFeature() { this(false); }

	public RemnantFeature(boolean minor) {
		super(class_3111.field_24893);
		this.minor = minor;
	}

	public static void register() {
		class_2378.method_10230(class_7923.field_41144, PelriLix.id("woodland_remnant"), new RemnantFeature());
		class_2378.method_10230(class_7923.field_41144, PelriLix.id("wilderness_trace"), new RemnantFeature(true));
		for (String id : new String[] { "woodland_remnant", "wilderness_trace" })
			BiomeModifications.addFeature(
					BiomeSelectors.foundInOverworld().and(context -> !context.getBiomeRegistryEntry().method_40220(class_6908.field_36509)
							&& !context.getBiomeRegistryEntry().method_40220(class_6908.field_36511)),
					class_2893.class_2895.field_13179, class_5321.method_29179(class_7924.field_41245, PelriLix.id(id)));
		SiteEvents.register();
		SiteCommands.register();
	}

	@Override
	public boolean method_13151(class_5821<class_3111> context) {
		if (!HorrorConfig.INSTANCE.landmarks) return false;
		class_5281 world = context.method_33652();
		class_5819 random = context.method_33654();
		class_2338 start = context.method_33655();
		// An arithmetic shift by 4 floors toward negative infinity, so block x = -17 gives chunk
		// -2, not -1.
		int cx = start.method_10263() >> 4, cz = start.method_10260() >> 4;
		int spacing = HorrorConfig.INSTANCE.landmarkSpacingChunks;
		if (minor) {
			if (!SitePlacement.isTraceCandidate(world.method_8412(), cx, cz, spacing, HorrorConfig.INSTANCE.traceSpacingChunks)) return false;
		} else if (!SitePlacement.isCandidate(world.method_8412(), cx, cz, spacing)) return false;
		class_6880<class_1959> biome = world.method_23753(start);
		SiteKind kind = SiteKind.choose(biome, random, minor);
		// These bounds keep a site of this radius inside the chunk, one block from either edge:
		// radius 3 gives low 4 and high 11, so the site spans blocks 1 to 14 of 0 to 15.
		int low = kind.radius + 1, high = 14 - kind.radius;
		int[][] offsets = { { 7, 8 }, { 8, 7 }, { low, low }, { high, high }, { low, high }, { high, low }, { 7, low }, { high, 8 }, { low, 8 } };
		// A full landmark tries all nine fixed offsets in order, starting near the chunk centre. A
		// trace tries three random positions.
		for (int attempt = 0; attempt < (minor ? 3 : offsets.length); attempt++) {
			int x = cx * 16 + (minor ? 3 + random.method_43048(10) : offsets[attempt][0]);
			int z = cz * 16 + (minor ? 3 + random.method_43048(10) : offsets[attempt][1]);
			SiteTerrain terrain = SiteTerrain.inspect(world, x, z, kind);
			// null means the terrain rejected this spot. The first accepted spot decides the
			// result, even if placement then fails, and false is returned only when every attempt
			// is rejected.
			if (terrain != null)
				return SiteBlueprints.create(kind).place(world, terrain, kind, class_2470.method_16548(random), random.method_43055());
		}
		return false;
	}
}
