// Stand-in for Minecraft 1.21.1 TestContext: one test's place, its scheduled tasks and assertions; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class class_4516 {
    private final class_3218 world;
    private final class_2338 origin;
    private final Map<Long, List<Runnable>> atTick = new HashMap<>();
    private final List<Runnable> everyTick = new ArrayList<>();
    private long tick;
    private boolean completed;

    public class_4516(class_3218 world, class_2338 origin) { this.world = world; this.origin = origin; }

    public class_3218 method_35943() { return world; }
    /**
     * Only adds the offset to the origin; the game also turns the position with the test's
     * structure rotation.
     */
    public class_2338 method_36052(class_2338 relative) { return origin.method_10081(relative); }
    public void method_35951(long tick, Runnable task) { atTick.computeIfAbsent(tick, k -> new ArrayList<>()).add(task); }
    public void method_36035(Runnable task) { everyTick.add(task); }
    public void method_36036() { completed = true; }
    public boolean isCompleted() { return completed; }
    public long getTick() { return tick; }
    public void method_35986(class_2338 relative, class_2680 state) { world.method_8501(method_36052(relative), state); }

    public <T extends Comparable<T>> void method_35987(class_2338 relative, Property<T> property, T value) {
        T actual = world.method_8320(method_36052(relative)).method_11654(property);
        if (!actual.equals(value)) throw new GameTestException("Expected property " + property + " to be " + value + ", is " + actual + " at " + relative.method_23854());
    }

    /** A player that is in no world's player list, in the given game mode. */
    public class_1657 method_36021(class_1934 mode) {
        return new class_1657(world, new GameProfile(UUID.randomUUID(), "test-mock-player")) {
            @Override public boolean method_7337() { return mode == class_1934.field_9220; }
            @Override public boolean method_7325() { return mode == class_1934.field_9219; }
        };
    }

    public void method_46226(boolean condition, String message) { if (!condition) throw new GameTestException(message); }
    public void method_49994(boolean condition, String message) { if (condition) throw new GameTestException(message); }
    public void method_56606(Object value, Object expected, String name) {
        if (!Objects.equals(value, expected)) throw new GameTestException("Expected " + name + " to be " + expected + ", but was " + value);
    }

    /** Advances the test one tick: the every-tick tasks, then those scheduled for this tick. */
    public void tick() {
        tick++;
        everyTick.forEach(Runnable::run);
        atTick.getOrDefault(tick, List.of()).forEach(Runnable::run);
    }
}
