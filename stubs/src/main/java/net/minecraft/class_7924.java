// Stand-in for Minecraft 1.21.1 RegistryKeys; written for this project, not part of the mod.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<Object>> field_41245 = class_5321.ofRegistry(class_2960.parse("worldgen/placed_feature"));
    public static final class_5321<class_2378<Object>> field_50079 = class_5321.ofRegistry(class_2960.parse("loot_table"));
}
