// Stand-in for Minecraft 1.21.1 FeatureSet (every feature is enabled here); written for this project, not part of the mod.
package net.minecraft;

public final class FeatureSet {
    public static final FeatureSet ALL = new FeatureSet();
}
