// Stand-in for Minecraft 1.21.1 BlockView (with HeightLimitView folded in); written for this project, not part of the mod.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);
    class_2586 method_8321(class_2338 pos);
    default FluidState method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
    /**
     * These bounds are fixed at -64 and 320 in this stub, unlike Minecraft, where they come from
     * the world's dimension.
     */
    default int method_31607() { return -64; }
    default int method_31600() { return 320; }

    /** Steps through the blocks on the segment and returns the first hit on their collider or outline shapes. */
    default class_3965 method_17742(class_3959 context) {
        class_243 a = context.start, b = context.end, d = b.method_1020(a);
        int x = (int) Math.floor(a.field_1352), y = (int) Math.floor(a.field_1351), z = (int) Math.floor(a.field_1350);
        int sx = (int) Math.signum(d.field_1352), sy = (int) Math.signum(d.field_1351), sz = (int) Math.signum(d.field_1350);
        double dx = sx == 0 ? Double.MAX_VALUE : 1 / Math.abs(d.field_1352), dy = sy == 0 ? Double.MAX_VALUE : 1 / Math.abs(d.field_1351), dz = sz == 0 ? Double.MAX_VALUE : 1 / Math.abs(d.field_1350);
        double tx = sx == 0 ? Double.MAX_VALUE : (sx > 0 ? x + 1 - a.field_1352 : a.field_1352 - x) * dx;
        double ty = sy == 0 ? Double.MAX_VALUE : (sy > 0 ? y + 1 - a.field_1351 : a.field_1351 - y) * dy;
        double tz = sz == 0 ? Double.MAX_VALUE : (sz > 0 ? z + 1 - a.field_1350 : a.field_1350 - z) * dz;
        while (true) {
            class_2338 pos = new class_2338(x, y, z);
            class_2680 state = method_8320(pos);
            class_265 shape = context.shapeType == class_3959.class_3960.field_17558 ? state.getCollisionShape(this, pos) : state.getOutlineShape(this, pos);
            double best = 2;
            class_238 hitBox = null;
            for (class_238 box : shape.offset(pos)) {
                double t = box.raycast(a, b);
                if (t >= 0 && t < best) { best = t; hitBox = box; }
            }
            if (hitBox != null) {
                class_243 h = a.method_1019(d.method_1021(best));
                double[] gaps = {Math.abs(h.field_1352 - hitBox.minX), Math.abs(h.field_1352 - hitBox.maxX), Math.abs(h.field_1351 - hitBox.minY),
                        Math.abs(h.field_1351 - hitBox.maxY), Math.abs(h.field_1350 - hitBox.minZ), Math.abs(h.field_1350 - hitBox.maxZ)};
                int side = 0;
                for (int i = 1; i < 6; i++) if (gaps[i] < gaps[side]) side = i;
                class_2350 face = new class_2350[] {class_2350.field_11039, class_2350.field_11034, class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035}[side];
                return new class_3965(h, face, pos, false);
            }
            double next = Math.min(tx, Math.min(ty, tz));
            // A miss always faces up in this stub, unlike Minecraft, where the missed result faces
            // back along the ray toward its start.
            if (next > 1) return class_3965.createMissed(b, class_2350.field_11036, class_2338.ofFloored(b.field_1352, b.field_1351, b.field_1350));
            if (tx == next) { x += sx; tx += dx; } else if (ty == next) { y += sy; ty += dy; } else { z += sz; tz += dz; }
        }
    }
}
