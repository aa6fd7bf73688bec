// Stand-in for Minecraft 1.21.1 WorldChunk: 24 lazily allocated sections of block states plus block entities; written for this project, not part of the mod.
package net.minecraft;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class WorldChunk {
    private final int x, z;
    private final class_2680[][] sections = new class_2680[24][];
    final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();

    WorldChunk(int x, int z) { this.x = x; this.z = z; }

    public class_1923 method_12004() { return new class_1923(x, z); }
    public Set<class_2338> method_12021() { return blockEntities.keySet(); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public boolean contains(class_2338 pos) { return pos.method_10263() >> 4 == x && pos.method_10260() >> 4 == z; }

    public class_2680 get(int bx, int y, int bz) {
        class_2680[] section = y < -64 || y >= 320 ? null : sections[(y + 64) >> 4];
        return section == null ? class_2246.field_10124.method_9564() : section[(y & 15) << 8 | (bz & 15) << 4 | bx & 15];
    }

    void set(int bx, int y, int bz, class_2680 state) {
        int index = (y + 64) >> 4;
        if (sections[index] == null) {
            sections[index] = new class_2680[4096];
            Arrays.fill(sections[index], class_2246.field_10124.method_9564());
        }
        sections[index][(y & 15) << 8 | (bz & 15) << 4 | bx & 15] = state;
    }

    /** Flat terrain: stone up to y 60, dirt at 61-62, grass at 63. */
    void fillFlat() {
        for (int y = -64; y <= 63; y++) for (int i = 0; i < 256; i++)
            set(i & 15, y, i >> 4, (y <= 60 ? class_2246.field_10340 : y <= 62 ? class_2246.field_10566 : class_2246.field_10219).method_9564());
    }

    /** One above the highest block the heightmap counts, or the bottom of the world. */
    public int topY(class_2902.class_2903 type, int bx, int bz) {
        for (int s = 23; s >= 0; s--) {
            if (sections[s] == null) continue;
            for (int y = s * 16 + 15 - 64; y >= s * 16 - 64; y--) if (type.blocks(get(bx, y, bz))) return y + 1;
        }
        return -64;
    }
}
