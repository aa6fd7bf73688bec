// Stand-in for Minecraft 1.21.1 PigEntity; written for this project, not part of the mod.
package net.minecraft;

public class class_1452 extends MobEntity {
    public class_1452(class_1299<? extends class_1452> type, class_1937 world) { super(type, world); }
}
