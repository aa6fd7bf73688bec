// Stand-in for Minecraft 1.21.1 Direction; written for this project, not part of the mod.
package net.minecraft;

public enum class_2350 {
    field_11033("down", 0, -1, 0), field_11036("up", 0, 1, 0), field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1), field_11039("west", -1, 0, 0), field_11034("east", 1, 0, 0);

    public final String name;
    public final int dx, dy, dz;

    class_2350(String name, int dx, int dy, int dz) { this.name = name; this.dx = dx; this.dy = dy; this.dz = dz; }

    public class_2351 getAxis() { return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051; }

    public class_2350 rotateYClockwise() {
        return switch (this) {
            // Up and down come back unchanged here; Minecraft's rotateYClockwise throws
            // IllegalStateException for them.
            case field_11043 -> field_11034; case field_11034 -> field_11035; case field_11035 -> field_11039; case field_11039 -> field_11043; default -> this;
        };
    }

    public class_2350 getOpposite() { return values()[ordinal() ^ 1]; }

    /** The horizontal direction closest to a yaw in degrees (0 faces south). */
    public static class_2350 fromYaw(double yaw) { return new class_2350[] {field_11035, field_11039, field_11043, field_11034}[(int) Math.floorMod(Math.round(yaw / 90.0), 4L)]; }

    @Override public String toString() { return name; }

    public enum class_2351 {
        field_11048("x"), field_11052("y"), field_11051("z");
        private final String name;
        class_2351(String name) { this.name = name; }
        @Override public String toString() { return name; }
    }
}
