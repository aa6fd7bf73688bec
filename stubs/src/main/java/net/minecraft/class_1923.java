// Stand-in for Minecraft 1.21.1 ChunkPos; written for this project, not part of the mod.
package net.minecraft;

public class class_1923 {
    public final int x, z;

    public class_1923(int x, int z) { this.x = x; this.z = z; }

    public static long method_8331(int x, int z) { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }
    public long method_8324() { return method_8331(x, z); }
    @Override public String toString() { return "[" + x + ", " + z + "]"; }
}
