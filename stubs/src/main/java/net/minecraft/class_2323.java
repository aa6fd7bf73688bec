// Stand-in for Minecraft 1.21.1 DoorBlock: two halves that open and close together; written for this project, not part of the mod.
package net.minecraft;

public class class_2323 extends class_2248 {
    public static final class_2753 field_10938 = class_2741.field_12481;
    public static final BooleanProperty field_10945 = new BooleanProperty("open");
    public static final EnumProperty<class_2756> field_10946 = new EnumProperty<>("half", java.util.List.of(class_2756.values()));

    public class_2323(class_4970.class_2251 settings) {
        super(settings.method_22488());
        method_9590(method_9564().method_11657(field_10946, class_2756.field_12607));
    }

    /**
     * Unlike Minecraft's door, no hinge or powered property exists, so redstone and hinge side are
     * ignored.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10946, field_10938, field_10945); }

    private static class_2338 otherHalf(class_2680 state, class_2338 pos) { return state.method_11654(field_10946) == class_2756.field_12607 ? pos.method_10084() : pos.method_10074(); }

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 side = state.method_11654(field_10938).getOpposite();
        return class_265.plate(state.method_11654(field_10945) ? side.rotateYClockwise() : side);
    }

    /**
     * Every door opens by hand with the wooden sound here; Minecraft passes for block sets not
     * openable by hand and uses their own sounds.
     */
    @Override protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        class_2680 opened = state.method_11657(field_10945, !state.method_11654(field_10945));
        world.method_8652(pos, opened, 10);
        class_2338 other = otherHalf(state, pos);
        if (world.method_8320(other).method_27852(this)) world.method_8652(other, world.method_8320(other).method_11657(field_10945, opened.method_11654(field_10945)), 10);
        world.playSound(class_2960.parse(opened.method_11654(field_10945) ? "block.wooden_door.open" : "block.wooden_door.close"), class_243.method_24953(pos));
        return class_1269.field_5812;
    }

    @Override public class_2680 getPlacementState(class_1657 player, class_2338 pos) {
        return method_9564().method_11657(field_10938, class_2350.fromYaw(player.method_36454()));
    }

    @Override public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        world.method_8652(pos.method_10084(), state.method_11657(field_10946, class_2756.field_12609), 3);
    }

    @Override protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        class_2338 other = otherHalf(state, pos);
        if (!newState.method_27852(this) && world.method_8320(other).method_27852(this)) world.method_8652(other, class_2246.field_10124.method_9564(), 3);
    }
}
