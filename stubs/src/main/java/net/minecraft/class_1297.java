// Stand-in for Minecraft 1.21.1 Entity; written for this project, not part of the mod.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 implements DataTracked {
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    public int field_6012;
    private final class_1299<?> type;
    private final class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    protected double prevX, prevZ;
    private float yaw, pitch, headYaw;
    private class_4048 dimensions;
    private class_238 box;
    private boolean removed;
    protected boolean sneaking, sprinting;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        field_6011 = builder.build();
        method_18382();
    }

    protected abstract void method_5693(class_2945.class_9222 builder);
    public abstract void method_5749(class_2487 nbt);
    public abstract void method_5652(class_2487 nbt);
    /**
     * Changes to tracked data are ignored here, unlike Minecraft, which recomputes the dimensions
     * when the pose changes.
     */
    @Override public void method_5674(class_2940<?> data) { }

    public void method_5773() { field_6012++; prevX = x; prevZ = z; }

    public class_1299<?> getType() { return type; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public UUID method_5667() { return uuid; }
    public void setUuid(UUID uuid) { this.uuid = uuid; }
    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() {
        if (removed) return;
        removed = true;
        world.removeEntity(this);
    }

    protected class_4048 getDimensions(class_4050 pose) { return type.getDimensions(); }
    public void method_18382() { dimensions = getDimensions(class_4050.field_18076); box = dimensions.getBoxAt(x, y, z); }
    public class_238 method_5829() { return box; }
    public float getWidth() { return dimensions.width(); }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public int method_31477() { return (int) Math.floor(x); }
    public int method_31478() { return (int) Math.floor(y); }
    public int method_31479() { return (int) Math.floor(z); }
    public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_243 method_33571() { return new class_243(x, y + dimensions.eyeHeight(), z); }
    public boolean isMoving() { return Math.abs(x - prevX) > 1.0E-3 || Math.abs(z - prevZ) > 1.0E-3; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; box = dimensions.getBoxAt(x, y, z); }
    public void method_33574(class_243 pos) { setPos(pos.field_1352, pos.field_1351, pos.field_1350); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        setPos(x, y, z);
        prevX = x; prevZ = z;
        this.yaw = yaw; this.pitch = pitch; headYaw = yaw;
    }

    public float method_36454() { return yaw; }
    public float getPitch() { return pitch; }
    public float getHeadYaw() { return headYaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public void method_5847(float headYaw) { this.headYaw = headYaw; }
    /** Entities here move only by navigation and teleports, so there is no velocity to keep. */
    public void method_18799(class_243 velocity) { }

    /** The unit vector of the look direction: yaw 0 faces south (+z), positive pitch looks down. */
    public class_243 method_5828(float tickDelta) {
        // The tickDelta argument is ignored and the current yaw and pitch are used, unlike
        // Minecraft, which interpolates them by tickDelta.
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public double method_5858(class_1297 other) { return method_5707(other.method_19538()); }
    public double method_5707(class_243 pos) { return method_19538().squaredDistanceTo(pos); }

    public boolean method_5624() { return sprinting; }
    public boolean method_5715() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean method_7325() { return false; }
    public boolean method_5643(class_1282 source, float amount) { return false; }

    /**
     * An empty stack is spawned too, and a client world spawns as well, unlike Minecraft, which
     * returns null in either case and also sets the default pickup delay.
     */
    public class_1542 method_5775(class_1799 stack) {
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    /**
     * The result is a plain translated string here, unlike Minecraft, which returns a Text.
     */
    public String getName() { return Language.get("entity." + String.valueOf(type).replace(':', '.')); }
    public String describe() { return type + String.format(" at %.1f, %.1f, %.1f", x, y, z); }
}
