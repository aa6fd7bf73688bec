// Stand-in for Minecraft 1.21.1 CampfireBlock; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_3922 extends class_2237 {
    public static final MapCodec<class_3922> CODEC = method_54094(class_3922::new);
    public static final BooleanProperty field_17352 = new BooleanProperty("lit");

    public class_3922(class_4970.class_2251 settings) {
        super(settings.shape(class_265.cuboid(0, 0, 0, 1, 7 / 16.0, 1)).method_9631(state -> state.method_11654(field_17352) ? 15 : 0));
        method_9590(method_9564().method_11657(field_17352, true));
    }

    @Override protected MapCodec<class_3922> method_53969() { return CODEC; }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_17352, class_2741.field_12481); }

    /** Cooking is not modelled, so the campfire keeps no block entity. */
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return null; }
}
