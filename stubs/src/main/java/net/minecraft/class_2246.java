// Stand-in for Minecraft 1.21.1 Blocks: the vanilla blocks the mod names, with their shapes and tags; written for this project, not part of the mod.
package net.minecraft;

public class class_2246 {
    private static final TagKey DIRT = class_3481.field_29822, LOGS = class_3481.field_15475;

    public static final class_2248 field_10124 = block("air", s().air());
    public static final class_2248 field_10340 = block("stone", s().tags(class_3481.field_25806));
    public static final class_2248 field_10566 = block("dirt", s().tags(DIRT));
    public static final class_2248 field_10219 = block("grass_block", s().tags(DIRT));
    public static final class_2248 field_10520 = block("podzol", s().tags(DIRT));
    public static final class_2248 field_10253 = block("coarse_dirt", s().tags(DIRT));
    public static final class_2248 field_37576 = block("mud", s().tags(DIRT));
    public static final class_2248 field_10255 = block("gravel", s());
    public static final class_2248 field_10460 = block("clay", s());
    public static final class_2248 field_10491 = block("snow_block", s());
    public static final class_2248 field_10225 = block("packed_ice", s());
    public static final class_2248 field_10295 = block("ice", s().method_22488());
    public static final class_2248 field_10382 = block("water", s().water());
    public static final class_2248 field_9975 = block("spruce_planks", s());
    public static final class_2248 field_10075 = block("dark_oak_planks", s());
    public static final class_2248 field_10161 = block("oak_planks", s());
    public static final class_2248 field_9980 = block("crafting_table", s());
    public static final class_2248 field_16336 = block("cartography_table", s());
    public static final class_2248 field_16328 = block("barrel", s());
    public static final class_2248 field_10504 = block("bookshelf", s());
    public static final class_2248 field_10593 = block("cauldron", s().method_22488());
    public static final class_2248 field_9989 = block("mossy_cobblestone", s());
    public static final class_2248 field_10445 = block("cobblestone", s());
    public static final class_2248 field_10056 = block("stone_bricks", s());
    public static final class_2248 field_10065 = block("mossy_stone_bricks", s());
    public static final class_2248 field_10416 = block("cracked_stone_bricks", s());
    public static final class_2248 field_10552 = block("chiseled_stone_bricks", s());
    public static final class_2248 field_10166 = block("bone_block", s());
    public static final class_2248 field_10113 = block("brown_wool", s());
    public static final class_2248 field_10423 = block("gray_wool", s());
    public static final class_2248 field_10446 = block("white_wool", s());
    public static final class_2248 field_23869 = block("blackstone", s());
    public static final class_2248 field_28892 = block("polished_deepslate", s());
    public static final class_2248 field_28896 = block("deepslate_tiles", s());
    public static final class_2248 field_28900 = block("deepslate_bricks", s());
    public static final class_2248 field_28904 = block("chiseled_deepslate", s());
    public static final class_2248 field_10010 = block("dark_oak_log", new class_2465(s().tags(LOGS)));
    public static final class_2248 field_10037 = block("spruce_log", new class_2465(s().tags(LOGS)));
    public static final class_2248 field_10431 = block("oak_log", new class_2465(s().tags(LOGS)));
    public static final class_2248 field_10244 = block("stripped_dark_oak_log", new class_2465(s().tags(LOGS)));
    public static final class_2248 field_10436 = block("stripped_spruce_log", new class_2465(s().tags(LOGS)));
    public static final class_2248 field_9988 = block("spruce_leaves", new class_2397(s()));
    public static final class_2248 field_10024 = block("mossy_stone_brick_slab", slab());
    public static final class_2248 field_10071 = block("spruce_slab", slab());
    public static final class_2248 field_10351 = block("cobblestone_slab", slab());
    public static final class_2248 field_10405 = block("mossy_cobblestone_slab", slab());
    public static final class_2248 field_10500 = block("dark_oak_slab", slab());
    public static final class_2248 field_23872 = block("blackstone_slab", slab());
    public static final class_2248 field_28902 = block("deepslate_brick_slab", slab());
    public static final class_2248 field_9990 = block("mossy_cobblestone_wall", post(4));
    public static final class_2248 field_10059 = block("mossy_stone_brick_wall", post(4));
    public static final class_2248 field_10625 = block("cobblestone_wall", post(4));
    public static final class_2248 field_10020 = block("spruce_fence", post(6));
    public static final class_2248 field_10132 = block("dark_oak_fence", post(6));
    public static final class_2248 field_10576 = block("iron_bars", post(7));
    /**
     * Always upright in this stub, unlike Minecraft, where a chain can lie along any axis with its
     * shape turned to match.
     */
    public static final class_2248 field_23985 = block("chain", post(6.5));
    public static final class_2248 field_28048 = block("pointed_dripstone", post(5));
    public static final class_2248 field_10209 = block("light_gray_carpet", carpet());
    public static final class_2248 field_10466 = block("white_carpet", carpet());
    public static final class_2248 field_10473 = block("brown_carpet", carpet());
    public static final class_2248 field_10591 = block("gray_carpet", carpet());
    public static final class_2248 field_10481 = block("skeleton_skull", s().shape(class_2248.method_9541(4, 0, 4, 12, 8, 12)));
    public static final class_2248 field_10343 = block("cobweb", s().noCollision());
    public static final class_2248 field_10428 = block("dead_bush", s().shape(class_2248.method_9541(2, 0, 2, 14, 13, 14)).noCollision().replaceable());
    public static final class_2248 field_10606 = block("wither_rose", s().shape(class_2248.method_9541(5, 0, 5, 11, 10, 11)).noCollision());
    public static final class_2248 field_9983 = block("ladder", new class_2399(s()));
    public static final class_2248 field_10403 = block("dark_oak_door", new class_2323(s()));
    public static final class_2248 field_10616 = block("dark_oak_stairs", new class_2510(s()));
    public static final class_2248 field_10392 = block("stone_brick_stairs", new class_2510(s()));
    public static final class_2248 field_10034 = block("chest", new ChestBlock(s()));
    public static final class_2248 field_16332 = block("bell", new class_3709(s()));
    public static final class_2248 field_16541 = block("lantern", new class_3749(s().method_9631(state -> 15)));
    public static final class_2248 field_22110 = block("soul_lantern", new class_3749(s().method_9631(state -> 10)));
    public static final class_2248 field_17350 = block("campfire", new class_3922(s()));
    public static final class_2248 field_23860 = block("soul_campfire", new class_3922(s()));
    public static final class_2248 RED_BED = block("red_bed", new BedBlock(s().method_9626(class_2498.field_11547)));

    private static class_4970.class_2251 s() { return class_4970.class_2251.method_9637(); }
    private static class_2248 block(String id, class_4970.class_2251 settings) { return block(id, new class_2248(settings)); }
    /**
     * Every slab is a fixed bottom half in this stub, unlike Minecraft, where a slab block can be
     * a top, bottom or double slab.
     */
    private static class_2248 slab() { return new class_2248(s().shape(class_265.cuboid(0, 0, 0, 1, 0.5, 1))); }
    private static class_2248 carpet() { return new class_2248(s().shape(class_265.cuboid(0, 0, 0, 1, 1 / 16.0, 1))); }
    /**
     * Posts here are one block tall with no side arms, unlike Minecraft, where fences and walls
     * collide 1.5 blocks high and reach out toward their neighbours.
     */
    private static class_2248 post(double from) { return new class_2248(s().shape(class_2248.method_9541(from, 0, from, 16 - from, 16, 16 - from))); }

    private static class_2248 block(String id, class_2248 block) { return class_2378.method_10230(class_7923.field_41175, class_2960.parse(id), block); }
}
