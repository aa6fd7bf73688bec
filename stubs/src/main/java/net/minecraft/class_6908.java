// Stand-in for Minecraft 1.21.1 BiomeTags; written for this project, not part of the mod.
package net.minecraft;

public class class_6908 {
    public static final TagKey field_36509 = TagKey.of("is_ocean");
    public static final TagKey field_36511 = TagKey.of("is_river");
    public static final TagKey field_36512 = TagKey.of("is_mountain");
    public static final TagKey field_36515 = TagKey.of("is_taiga");
    public static final TagKey field_36517 = TagKey.of("is_forest");
    public static final TagKey IS_OVERWORLD = TagKey.of("is_overworld");
}
