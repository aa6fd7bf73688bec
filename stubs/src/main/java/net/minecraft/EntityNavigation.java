// Stand-in for Minecraft 1.21.1 EntityNavigation: moves the mob in a straight line toward its target, no pathfinding; written for this project, not part of the mod.
package net.minecraft;

public class EntityNavigation {
    private final MobEntity mob;
    private class_243 target;
    private double speed;

    EntityNavigation(MobEntity mob) { this.mob = mob; }

    public boolean method_6337(double x, double y, double z, double speed) { target = new class_243(x, y, z); this.speed = speed; return true; }
    public void method_6340() { target = null; }

    /** One step of the movement-speed attribute times the speed, turning the body toward the target. */
    void tick() {
        if (target == null) return;
        class_243 pos = mob.method_19538(), delta = target.method_1020(pos);
        double step = mob.getAttributeValue(class_5134.field_23719) * speed;
        if (delta.length() <= step) { mob.method_33574(target); target = null; return; }
        mob.method_33574(pos.method_1019(delta.method_1029().method_1021(step)));
        mob.method_36456((float) Math.toDegrees(Math.atan2(-delta.field_1352, delta.field_1350)));
    }
}
