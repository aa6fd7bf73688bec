// Stand-in for Minecraft 1.21.1 Items: the vanilla items the mod and its data name, plus a block item for each vanilla block; written for this project, not part of the mod.
package net.minecraft;

public class class_1802 {
    /**
     * A plain item in this stub, unlike Minecraft, where air is a block item tied to the air
     * block.
     */
    public static final class_1792 AIR = item("air", new class_1792.class_1793());
    public static final class_1792 field_8054 = item("gunpowder");
    public static final class_1792 field_8145 = item("flint");
    public static final class_1792 field_8153 = item("feather");
    public static final class_1792 field_8251 = item("compass");
    public static final class_1792 field_8276 = item("string");
    public static final class_1792 field_8360 = item("written_book", new class_1792.class_1793().method_7889(16));
    public static final class_1792 field_8407 = item("paper");
    public static final class_1792 field_8529 = item("book");
    public static final class_1792 field_8600 = item("stick");
    public static final class_1792 field_8620 = item("iron_ingot");
    public static final class_1792 field_8643 = item("note_block");
    public static final class_1792 field_8665 = item("charcoal");
    public static final class_1792 field_8675 = item("iron_nugget");
    public static final class_1792 field_8713 = item("coal");
    public static final class_1792 field_8725 = item("redstone");
    public static final class_1792 field_27022 = item("copper_ingot");
    public static final class_1792 field_27063 = item("amethyst_shard");
    public static final class_1792 BREAD = item("bread");
    public static final class_1792 field_16539 = item("lantern", new class_1747(class_2246.field_16541, new class_1792.class_1793()));

    static {
        for (class_2248 block : class_7923.field_41175) {
            if (!class_1747.BLOCK_ITEMS.containsKey(block) && block != class_2246.field_10124 && block != class_2246.field_10382)
                item(class_7923.field_41175.method_10221(block).getPath(), new class_1747(block, new class_1792.class_1793()));
        }
    }

    private static class_1792 item(String id) { return item(id, new class_1792(new class_1792.class_1793())); }
    private static class_1792 item(String id, class_1792.class_1793 settings) { return item(id, new class_1792(settings)); }
    private static class_1792 item(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, class_2960.parse(id), item); }
}
