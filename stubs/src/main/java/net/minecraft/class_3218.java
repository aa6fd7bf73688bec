// Stand-in for Minecraft 1.21.1 ServerWorld; written for this project, not part of the mod.
package net.minecraft;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    /** A new overworld on a flat terrain; decorated worlds run the placed features on each new chunk. */
    public class_3218(MinecraftServer server, long seed, boolean decorate, boolean unloadChunks) {
        super(new LevelStore(server, seed, decorate, unloadChunks), false);
        store.world = this;
    }

    @Override public long method_8412() { return store.seed; }
    @Override public boolean method_37368(class_2338 pos) { return pos.method_10264() >= -64 && pos.method_10264() < 320 && method_8621().method_11952(pos); }
    @Override public List<class_3222> method_18456() { return store.players; }
    public class_1297 method_14190(UUID id) { return store.entities.get(id); }
    public int method_14199(SimpleParticleType particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }
    public PersistentStateManager method_17983() { return store.states; }
    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) { }
    public void method_29199(long timeOfDay) { store.timeOfDay = timeOfDay; }
    public LevelStore store() { return store; }

    /** One server tick: time (skipped to morning once every player has slept 100 ticks), due block ticks, the entities in loaded chunks, then chunk loading around players. */
    public void tick() {
        store.time++;
        boolean daylight = store.rules.method_20746(class_1928.field_19396).get();
        if (daylight) store.timeOfDay++;
        if (!store.players.isEmpty() && store.players.stream().allMatch(player -> player.sleepTimer >= 100)) {
            if (daylight) store.timeOfDay += 24000L - Math.floorMod(store.timeOfDay, 24000L);
            store.players.forEach(player -> player.method_7358(false, true));
        }
        for (Object[] tick : List.copyOf(store.scheduled)) {
            if ((long) tick[2] > store.time) continue;
            store.scheduled.remove(tick);
            class_2338 pos = (class_2338) tick[0];
            class_2680 state = method_8320(pos);
            if (state.method_27852((class_2248) tick[1])) state.method_26204().method_9588(state, this, pos, field_9229);
        }
        for (class_1297 entity : entities()) if (!entity.method_31481() && method_8393(entity.method_31477() >> 4, entity.method_31479() >> 4)) entity.method_5773();
        store.updateChunks();
    }
}
