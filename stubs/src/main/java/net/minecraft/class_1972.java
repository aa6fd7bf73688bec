// Stand-in for Minecraft 1.21.1 BiomeKeys; written for this project, not part of the mod.
package net.minecraft;

public abstract class class_1972 {
    private static final class_5321<class_2378<class_1959>> BIOME = class_5321.ofRegistry(class_2960.parse("worldgen/biome"));
    public static final class_5321<class_1959> PLAINS = class_5321.method_29179(BIOME, class_2960.parse("plains"));
    public static final class_5321<class_1959> field_9471 = class_5321.method_29179(BIOME, class_2960.parse("swamp"));
    public static final class_5321<class_1959> field_38748 = class_5321.method_29179(BIOME, class_2960.parse("mangrove_swamp"));
}
