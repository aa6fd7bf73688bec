// Stand-in for Fabric API (BiomeSelectionContext); written for this project, not part of the mod.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;
import net.minecraft.class_6880;

public interface BiomeSelectionContext {
    class_6880<class_1959> getBiomeRegistryEntry();
}
