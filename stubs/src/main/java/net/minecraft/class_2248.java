// Stand-in for Minecraft 1.21.1 Block; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.Set;

public class class_2248 extends class_4970 {
    public static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);
    final Set<TagKey> tags;
    private final class_2689<class_2248, class_2680> stateManager;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        // Tags come fixed from the settings here; in Minecraft a block's tags are bound to its
        // registry entry from loaded tag data, not stored by the constructor.
        tags = settings.tags;
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        stateManager = builder.build();
        defaultState = stateManager.method_11664();
    }

    @Override protected MapCodec<? extends class_2248> method_53969() { return CODEC; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { }

    public final class_2680 method_9564() { return defaultState; }
    protected final void method_9590(class_2680 state) { defaultState = state; }
    public class_2689<class_2248, class_2680> method_9595() { return stateManager; }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_265.cuboid(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** No neighbour rules are modelled, so a state is already final as placed. */
    public static class_2680 method_9510(class_2680 state, class_1922 world, class_2338 pos) { return state; }

    public class_2680 getPlacementState(class_1657 player, class_2338 pos) { return defaultState; }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) { }

    public class_1792 asItem() { return class_1747.BLOCK_ITEMS.getOrDefault(this, class_1802.AIR); }

    @Override public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
