// Stand-in for Fabric API (BiomeSelectors); written for this project, not part of the mod.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.class_6908;

public final class BiomeSelectors {
    public static Predicate<BiomeSelectionContext> foundInOverworld() { return context -> context.getBiomeRegistryEntry().method_40220(class_6908.IS_OVERWORLD); }
}
