// Stand-in for Minecraft 1.21.1 StairsBlock; written for this project, not part of the mod.
package net.minecraft;

import java.util.List;

public class class_2510 extends class_2248 {
    public static final class_2753 field_11571 = class_2741.field_12481;

    public class_2510(class_4970.class_2251 settings) { super(settings.method_22488()); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11571); }

    /** A bottom slab with a raised half on the facing side. */
    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 f = state.method_11654(field_11571);
        return new class_265(List.of(new class_238(0, 0, 0, 1, 0.5, 1), new class_238(f == class_2350.field_11034 ? 0.5 : 0, 0.5, f == class_2350.field_11035 ? 0.5 : 0,
                f == class_2350.field_11039 ? 0.5 : 1, 1, f == class_2350.field_11043 ? 0.5 : 1)));
    }
}
