// Stand-in for Minecraft 1.21.1 LookControl: turns the head to the point at once; written for this project, not part of the mod.
package net.minecraft;

public class LookControl {
    private final MobEntity mob;

    LookControl(MobEntity mob) { this.mob = mob; }

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        class_243 eye = entity.method_33571();
        method_6230(eye.field_1352, eye.field_1351, eye.field_1350, maxYawChange, maxPitchChange);
    }

    public void method_6230(double x, double y, double z, float maxYawChange, float maxPitchChange) {
        class_243 d = new class_243(x, y, z).method_1020(mob.method_33571());
        mob.method_5847((float) Math.toDegrees(Math.atan2(-d.field_1352, d.field_1350)));
        mob.method_36457((float) -Math.toDegrees(Math.atan2(d.field_1351, Math.sqrt(d.method_37268()))));
    }
}
