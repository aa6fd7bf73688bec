// Stand-in for Minecraft 1.21.1 BellBlock: using it rings the bell; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.List;

public class class_3709 extends class_2237 {
    public static final MapCodec<class_3709> CODEC = method_54094(class_3709::new);
    public static final EnumProperty<class_3867> field_16326 = new EnumProperty<>("attachment", List.of(class_3867.values()));

    public class_3709(class_4970.class_2251 settings) { super(settings.shape(class_265.cuboid(0.25, 0.25, 0.25, 0.75, 1, 0.75))); }

    @Override protected MapCodec<class_3709> method_53969() { return CODEC; }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2741.field_12481, field_16326); }

    @Override protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        world.playSound(class_2960.parse("block.bell.use"), class_243.method_24953(pos));
        return class_1269.field_5812;
    }

    /** The bell's swing is not modelled, so it keeps no block entity. */
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return null; }
}
