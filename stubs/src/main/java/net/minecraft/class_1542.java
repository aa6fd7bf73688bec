// Stand-in for Minecraft 1.21.1 ItemEntity: a dropped stack that a player close by picks up; written for this project, not part of the mod.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay = 10;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.ITEM, world);
        this.stack = stack;
        method_5808(x, y, z, 0, 0);
    }

    public class_1799 getStack() { return stack; }
    @Override protected void method_5693(class_2945.class_9222 builder) { }
    @Override public void method_5749(class_2487 nbt) { }
    @Override public void method_5652(class_2487 nbt) { }

    /**
     * The item never moves or despawns here, unlike Minecraft, where an item entity falls and is
     * removed after 6000 ticks.
     */
    @Override public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236 || --pickupDelay > 0) return;
        for (class_1657 player : method_37908().method_18456()) {
            if (!player.method_5805() || player.method_7325() || !player.method_5829().method_1014(1).intersects(method_5829())) continue;
            player.method_31548().insertStack(stack);
            if (stack.method_7960()) { method_31472(); return; }
        }
    }

    @Override public String describe() { return super.describe() + " (" + stack + ")"; }
}
