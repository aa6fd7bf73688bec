// Stand-in for Minecraft 1.21.1 World (with WorldAccess, EntityView and WorldView folded in); written for this project, not part of the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_5321.ofRegistry(class_2960.parse("dimension")), class_2960.parse("overworld"));
    public final class_5819 field_9229 = class_5819.method_43047();
    public final boolean field_9236;
    protected final LevelStore store;

    protected class_1937(LevelStore store, boolean isClient) { this.store = store; field_9236 = isClient; }

    private WorldChunk chunkAt(class_2338 pos) { return store.chunk(pos.method_10263() >> 4, pos.method_10260() >> 4); }

    @Override public class_2680 method_8320(class_2338 pos) {
        // Positions outside the height range read as plain air in this stub, unlike Minecraft,
        // which returns void air there.
        return pos.method_10264() < -64 || pos.method_10264() >= 320 ? class_2246.field_10124.method_9564() : chunkAt(pos).get(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }
    @Override public class_2586 method_8321(class_2338 pos) { return chunkAt(pos).method_8321(pos); }
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return store.setBlockState(chunkAt(pos), pos, state, flags); }
    public void removeBlockEntity(class_2338 pos) { store.removeBlockEntity(pos); }
    public WorldChunk method_8497(int x, int z) { return store.chunk(x, z); }
    public boolean method_8393(int x, int z) { return store.loaded.contains(class_1923.method_8331(x, z)); }
    public boolean method_22340(class_2338 pos) { return method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4); }
    public int method_8624(class_2902.class_2903 type, int x, int z) { return store.chunk(x >> 4, z >> 4).topY(type, x & 15, z & 15); }
    public WorldBorder method_8621() { return WorldBorder.INSTANCE; }
    /**
     * Always plains in this stub, unlike Minecraft, where the biome comes from the world's biome
     * data.
     */
    public class_6880<class_1959> method_23753(class_2338 pos) { return class_1959.PLAINS; }
    public class_7225.class_7874 method_30349() { return DynamicRegistryManager.INSTANCE; }
    public FeatureSet method_45162() { return FeatureSet.ALL; }
    public class_5321<class_1937> method_27983() { return field_25179; }
    public MinecraftServer method_8503() { return store.server; }
    public class_1267 method_8407() { return store.server.getDifficulty(); }
    public class_1928 method_8450() { return store.rules; }
    public RecipeManager method_8433() { return store.server.getRecipeManager(); }
    public long method_8532() { return store.timeOfDay; }

    public void method_39279(class_2338 pos, class_2248 block, int delay) { store.scheduled.add(new Object[] {pos, block, store.time + delay}); }

    /** Whether no block collision shape intersects the box. */
    public boolean method_18026(class_238 box) {
        // Only block shapes are checked in this stub, unlike Minecraft, which also counts
        // collidable entities in the box, such as boats, as filling it.
        for (class_2338 pos : class_2338.method_10094((int) Math.floor(box.minX), (int) Math.floor(box.minY), (int) Math.floor(box.minZ),
                (int) Math.ceil(box.maxX) - 1, (int) Math.ceil(box.maxY) - 1, (int) Math.ceil(box.maxZ) - 1))
            for (class_238 part : method_8320(pos).getCollisionShape(this, pos).offset(pos)) if (part.intersects(box)) return false;
        return true;
    }

    public boolean method_8649(class_1297 entity) { return store.addEntity(entity); }
    void removeEntity(class_1297 entity) { store.removeEntity(entity); }
    public List<class_1297> entities() { return new ArrayList<>(store.entities.values()); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : store.entities.values()) if (type.isInstance(e) && e.method_5829().intersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    public List<? extends class_1657> method_18456() { return store.players; }
    public class_1657 method_18470(UUID id) { return store.players.stream().filter(p -> p.method_5667().equals(id)).findFirst().orElse(null); }
    public class_1657 method_18460(class_1297 entity, double maxDistance) { return method_18459(entity.method_23317(), entity.method_23318(), entity.method_23321(), maxDistance, false); }

    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        class_243 at = new class_243(x, y, z);
        return store.players.stream().filter(p -> !p.method_7325() && (!ignoreCreative || !p.method_7337()))
                .filter(p -> maxDistance < 0 || p.method_5707(at) < maxDistance * maxDistance)
                .min(Comparator.comparingDouble(p -> p.method_5707(at))).orElse(null);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Server sounds are only printed and client ones dropped in this stub, unlike Minecraft,
        // where the server sends the sound to nearby players.
        if (!field_9236) System.out.printf("[SOUND] %s at %.1f, %.1f, %.1f%n", sound.getId(), x, y, z);
    }

    public void playSound(class_2960 id, class_243 pos) {
        method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3414.of(id), class_3419.field_15245, 1, 1);
    }

    public void method_8406(SimpleParticleType particle, double x, double y, double z, double vx, double vy, double vz) { }
}
