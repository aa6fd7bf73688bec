// Stand-in for Minecraft 1.21.1 BlockRotation; written for this project, not part of the mod.
package net.minecraft;

public enum class_2470 {
    field_11467, field_11463, field_11464, field_11465;

    public class_2350 method_10503(class_2350 direction) {
        for (int i = 0; i < ordinal(); i++) direction = direction.rotateYClockwise();
        return direction;
    }

    public static class_2470 method_16548(class_5819 random) { return values()[random.method_43048(4)]; }
}
