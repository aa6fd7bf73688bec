// Stand-in for Minecraft 1.21.1 SwimGoal; written for this project, not part of the mod.
package net.minecraft;

public class class_1347 extends Goal {
    public class_1347(MobEntity mob) { }
}
