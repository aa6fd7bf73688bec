// Stand-in for Minecraft 1.21.1 BlockTags; written for this project, not part of the mod.
package net.minecraft;

public final class class_3481 {
    public static final TagKey field_29822 = TagKey.of("dirt");
    public static final TagKey field_25806 = TagKey.of("base_stone_overworld");
    public static final TagKey field_15466 = TagKey.of("sand");
    public static final TagKey field_15475 = TagKey.of("logs");
    public static final TagKey field_15503 = TagKey.of("leaves");
}
