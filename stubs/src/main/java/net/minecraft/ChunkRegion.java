// Stand-in for Minecraft 1.21.1 ChunkRegion: the world as a feature sees it while one chunk generates; written for this project, not part of the mod.
package net.minecraft;

public class ChunkRegion implements class_5281 {
    private final LevelStore store;
    private final WorldChunk chunk;

    ChunkRegion(LevelStore store, WorldChunk chunk) { this.store = store; this.chunk = chunk; }

    @Override public class_2680 method_8320(class_2338 pos) {
        return chunk.contains(pos) ? chunk.get(pos.method_10263(), pos.method_10264(), pos.method_10260()) : class_2246.field_10124.method_9564();
    }
    @Override public class_2586 method_8321(class_2338 pos) { return chunk.method_8321(pos); }
    @Override public long method_8412() { return store.seed; }
    @Override public boolean method_37368(class_2338 pos) { return chunk.contains(pos) && pos.method_10264() >= -64 && pos.method_10264() < 320; }
    @Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return method_37368(pos) && store.setBlockState(chunk, pos, state, flags); }
    @Override public int method_8624(class_2902.class_2903 type, int x, int z) { return chunk.topY(type, x & 15, z & 15); }
    @Override public class_6880<class_1959> method_23753(class_2338 pos) { return class_1959.PLAINS; }
}
