// Stand-in for Minecraft 1.21.1 AbstractBlock; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.Set;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    protected abstract MapCodec<? extends class_2248> method_53969();

    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) { return new MapCodec<>(factory); }

    /**
     * Gives the shape from the settings, while the game's base block gives a full cube and leaves
     * other shapes to block overrides.
     */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return settings.shape; }

    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.method_31709() && !state.method_27852(newState.method_26204())) world.removeBlockEntity(pos);
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) { return state; }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { }

    /** Turns every horizontal facing with the rotation, and swaps the x and z axes on a quarter turn. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // The game's base block returns the state unchanged here and leaves rotation to each
        // block's own override.
        for (var entry : state.getEntries().entrySet()) {
            if (entry.getValue() instanceof class_2350 direction && direction.getAxis() != class_2350.class_2351.field_11052)
                state = state.method_11657((Property) entry.getKey(), rotation.method_10503(direction));
            else if (entry.getValue() instanceof class_2350.class_2351 axis && axis != class_2350.class_2351.field_11052 && rotation.ordinal() % 2 == 1)
                state = state.method_11657((Property) entry.getKey(), axis == class_2350.class_2351.field_11048 ? class_2350.class_2351.field_11051 : class_2350.class_2351.field_11048);
        }
        return state;
    }

    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }

    public static class class_2251 {
        float strength;
        boolean opaque = true, air, replaceable, collidable = true;
        class_2498 sounds = class_2498.field_11544;
        ToIntFunction<class_2680> luminance = state -> 0;
        FluidState fluid = FluidState.EMPTY;
        class_265 shape = class_265.FULL;
        Set<TagKey> tags = Set.of();

        public static class_2251 method_9637() { return new class_2251(); }
        public class_2251 method_9632(float strength) { this.strength = strength; return this; }
        public class_2251 method_22488() { opaque = false; return this; }
        public class_2251 method_9626(class_2498 sounds) { this.sounds = sounds; return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }
        public class_2251 noCollision() { collidable = false; opaque = false; return this; }
        public class_2251 replaceable() { replaceable = true; return this; }
        public class_2251 air() { air = true; shape = class_265.EMPTY; return noCollision().replaceable(); }
        public class_2251 water() { fluid = FluidState.WATER; shape = class_265.EMPTY; return noCollision().replaceable(); }
        public class_2251 shape(class_265 shape) { this.shape = shape; opaque = false; return this; }
        public class_2251 tags(TagKey... tags) { this.tags = Set.of(tags); return this; }
    }
}
