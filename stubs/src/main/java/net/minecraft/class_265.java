// Stand-in for Minecraft 1.21.1 VoxelShape: a list of boxes in block-local coordinates; written for this project, not part of the mod.
package net.minecraft;

import java.util.List;

public class class_265 {
    public static final class_265 EMPTY = new class_265(List.of());
    public static final class_265 FULL = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));
    private final List<class_238> boxes;

    public class_265(List<class_238> boxes) { this.boxes = boxes; }

    public static class_265 cuboid(double x1, double y1, double z1, double x2, double y2, double z2) { return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2))); }

    /** A 3-pixel plate against the given side of the block, full height (doors, ladders). */
    public static class_265 plate(class_2350 side) {
        return cuboid(side == class_2350.field_11034 ? 13 / 16.0 : 0, 0, side == class_2350.field_11035 ? 13 / 16.0 : 0,
                side == class_2350.field_11039 ? 3 / 16.0 : 1, 1, side == class_2350.field_11043 ? 3 / 16.0 : 1);
    }

    public boolean isEmpty() { return boxes.isEmpty(); }
    public boolean isFullCube() { return boxes.size() == 1 && boxes.getFirst().minX == 0 && boxes.getFirst().minY == 0 && boxes.getFirst().minZ == 0
            && boxes.getFirst().maxX == 1 && boxes.getFirst().maxY == 1 && boxes.getFirst().maxZ == 1; }
    public List<class_238> offset(class_2338 pos) { return boxes.stream().map(b -> b.offset(pos.method_10263(), pos.method_10264(), pos.method_10260())).toList(); }
}
