// Stand-in for Minecraft 1.21.1 DataConfiguration; written for this project, not part of the mod.
package net.minecraft;

public record class_7712(Object dataPacks, FeatureSet enabledFeatures) {
    public static final class_7712 field_40260 = new class_7712(null, FeatureSet.ALL);
}
