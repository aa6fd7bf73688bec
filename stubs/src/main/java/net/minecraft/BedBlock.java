// Stand-in for Minecraft 1.21.1 BedBlock: a foot and a head half; using it at night lies the player down; written for
// this project, not part of the mod.
package net.minecraft;

public class BedBlock extends class_2248 {
    public enum Part { FOOT, HEAD }

    public static final class_2753 FACING = class_2741.field_12481;
    public static final EnumProperty<Part> PART = new EnumProperty<>("part", java.util.List.of(Part.values()));

    public BedBlock(class_4970.class_2251 settings) {
        super(settings.shape(class_2248.method_9541(0, 0, 0, 16, 9, 16)));
        method_9590(method_9564().method_11657(PART, Part.FOOT));
    }

    /**
     * There is no OCCUPIED property here, unlike Minecraft's bed.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(FACING, PART); }

    private static class_2338 otherHalf(class_2680 state, class_2338 pos) {
        class_2350 facing = state.method_11654(FACING);
        return pos.offset(state.method_11654(PART) == Part.FOOT ? facing : facing.getOpposite());
    }

    @Override protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Sleeping is possible between time of day 12542 and 23459 (in clear weather).
        long time = Math.floorMod(world.method_8532(), 24000L);
        if (world.field_9236) return class_1269.field_5812;
        // Thunder, the dimension, nearby monsters and occupancy are not checked here, and no spawn
        // point is set; Minecraft also allows sleeping during thunderstorms.
        if (time < 12542 || time > 23459) player.method_7353(class_2561.method_43470("You can sleep only at night or during thunderstorms"), true);
        else if (!player.method_6113()) player.method_18403(state.method_11654(PART) == Part.HEAD ? pos : otherHalf(state, pos));
        return class_1269.field_5812;
    }

    @Override public class_2680 getPlacementState(class_1657 player, class_2338 pos) {
        return method_9564().method_11657(FACING, class_2350.fromYaw(player.method_36454()));
    }

    @Override public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        world.method_8652(otherHalf(state, pos), state.method_11657(PART, Part.HEAD), 3);
    }

    @Override protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        class_2338 other = otherHalf(state, pos);
        if (!newState.method_27852(this) && world.method_8320(other).method_27852(this)) world.method_8652(other, class_2246.field_10124.method_9564(), 3);
    }
}
