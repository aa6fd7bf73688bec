// Stand-in for Minecraft 1.21.1 HostileEntity; written for this project, not part of the mod.
package net.minecraft;

public abstract class class_1588 extends MobEntity {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132.class_5133 method_26918() {
        return new class_5132.class_5133().add(class_5134.field_23716).add(class_5134.field_23717).add(class_5134.field_23719).add(class_5134.field_23721);
    }
}
