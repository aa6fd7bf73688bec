// Stand-in for Fabric API (BiomeModifications): remembers the added placed features for world generation; written for this project, not part of the mod.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

public final class BiomeModifications {
    private record Addition(Predicate<BiomeSelectionContext> selector, class_5321<?> feature) { }
    private static final List<Addition> ADDITIONS = new ArrayList<>();

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<?> placedFeature) { ADDITIONS.add(new Addition(selector, placedFeature)); }

    /** The placed features added to the biome, in the order they were added. */
    public static List<class_5321<?>> placedFeatures(class_6880<class_1959> biome) {
        return ADDITIONS.stream().filter(a -> a.selector().test(() -> biome)).<class_5321<?>>map(Addition::feature).toList();
    }
}
