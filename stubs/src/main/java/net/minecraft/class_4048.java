// Stand-in for Minecraft 1.21.1 EntityDimensions; written for this project, not part of the mod.
package net.minecraft;

public record class_4048(float width, float height, float eyeHeight, boolean fixed) {
    public static class_4048 method_18384(float width, float height) { return new class_4048(width, height, height * 0.85F, false); }
    public class_4048 method_55685(float eyeHeight) { return new class_4048(width, height, eyeHeight, fixed); }
    public class_238 getBoxAt(double x, double y, double z) { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
}
