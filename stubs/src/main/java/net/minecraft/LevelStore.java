// Part of the Minecraft 1.21.1 stand-in: the one block, entity and time store that the server world and the client's view share; written for this project, not part of the mod.
package net.minecraft;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.server.MinecraftServer;

public class LevelStore {
    final MinecraftServer server;
    class_3218 world;
    final long seed;
    final boolean decorate, unloadChunks;
    final Map<Long, WorldChunk> chunks = new HashMap<>();
    final Set<Long> loaded = new HashSet<>();
    final Map<UUID, class_1297> entities = new LinkedHashMap<>();
    final List<class_3222> players = new ArrayList<>();
    final List<Object[]> scheduled = new ArrayList<>();
    final PersistentStateManager states = new PersistentStateManager();
    final class_1928 rules = new class_1928();
    long time, timeOfDay;

    LevelStore(MinecraftServer server, long seed, boolean decorate, boolean unloadChunks) {
        this.server = server; this.seed = seed; this.decorate = decorate; this.unloadChunks = unloadChunks;
    }

    /** The chunk, generated on first access, and loaded (firing CHUNK_LOAD) if it was not. */
    WorldChunk chunk(int x, int z) {
        long key = class_1923.method_8331(x, z);
        WorldChunk chunk = chunks.get(key);
        if (chunk == null) {
            chunk = new WorldChunk(x, z);
            chunks.put(key, chunk);
            chunk.fillFlat();
            if (decorate) decorate(chunk, x, z);
        }
        if (loaded.add(key)) ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(world, chunk);
        return chunk;
    }

    private static final Map<class_5321<?>, class_3031<class_3111>> FEATURES = new HashMap<>();

    /** The feature behind a placed feature: its configured feature's type, looked up in the feature registry. */
    @SuppressWarnings("unchecked")
    private static class_3031<class_3111> feature(class_5321<?> key) {
        return FEATURES.computeIfAbsent(key, k -> {
            class_2960 placed = class_2960.parse(JsonParser.parseString(Resources.read("data", id(k.method_29177(), "worldgen/placed_feature/"))).getAsJsonObject().get("feature").getAsString());
            class_2960 type = class_2960.parse(JsonParser.parseString(Resources.read("data", id(placed, "worldgen/configured_feature/"))).getAsJsonObject().get("type").getAsString());
            return (class_3031<class_3111>) class_7923.field_41144.method_10223(type);
        });
    }

    private void decorate(WorldChunk chunk, int x, int z) {
        int index = 0;
        for (class_5321<?> key : BiomeModifications.placedFeatures(class_1959.PLAINS)) {
            class_3031<class_3111> feature = feature(key);
            class_5819 random = class_5819.create(seed ^ x * 341873128712L ^ z * 132897987541L ^ index++ * 0x9E3779B97F4A7C15L);
            feature.method_13151(new class_5821<>(new ChunkRegion(this, chunk), random, new class_2338(x * 16, -64, z * 16), class_3111.INSTANCE));
        }
    }

    private static class_2960 id(class_2960 id, String folder) { return class_2960.method_60655(id.method_12836(), folder + id.getPath() + ".json"); }

    boolean setBlockState(WorldChunk chunk, class_2338 pos, class_2680 state, int flags) {
        if (pos.method_10264() < -64 || pos.method_10264() >= 320) return false;
        class_2680 old = chunk.get(pos.method_10263(), pos.method_10264(), pos.method_10260());
        if (old == state) return false;
        chunk.set(pos.method_10263(), pos.method_10264(), pos.method_10260(), state);
        old.method_26204().method_9536(old, world, pos, state, false);
        if (state.method_26204() instanceof BlockEntityProvider provider && chunk.method_8321(pos) == null) {
            class_2586 entity = provider.method_10123(pos, state);
            if (entity != null) {
                entity.field_11863 = world;
                chunk.blockEntities.put(pos, entity);
            }
        }
        return true;
    }

    void removeBlockEntity(class_2338 pos) {
        class_2586 entity = chunk(pos.method_10263() >> 4, pos.method_10260() >> 4).blockEntities.remove(pos);
        if (entity != null) entity.method_11012();
    }

    boolean addEntity(class_1297 entity) {
        if (entities.putIfAbsent(entity.method_5667(), entity) != null) return false;
        if (entity instanceof class_3222 player) players.add(player);
        else System.out.println("[ENTITY] spawned " + entity.describe());
        return true;
    }

    void removeEntity(class_1297 entity) {
        if (entities.remove(entity.method_5667()) == null) return;
        players.remove(entity);
        if (!(entity instanceof class_3222)) System.out.println("[ENTITY] removed " + entity.describe());
    }

    /** Keeps the chunks within 8 of each player loaded and, where this world unloads, unloads the rest once a second. */
    void updateChunks() {
        Set<Long> wanted = new HashSet<>();
        for (class_3222 player : players) {
            int cx = player.method_31477() >> 4, cz = player.method_31479() >> 4;
            for (int dx = -8; dx <= 8; dx++) for (int dz = -8; dz <= 8; dz++) { chunk(cx + dx, cz + dz); wanted.add(class_1923.method_8331(cx + dx, cz + dz)); }
        }
        if (!unloadChunks || players.isEmpty() || time % 20 != 0) return;
        for (Long key : List.copyOf(loaded)) if (!wanted.contains(key)) {
            loaded.remove(key);
            ServerChunkEvents.CHUNK_UNLOAD.invoker().onChunkUnload(world, chunks.get(key));
        }
    }
}
