// Stand-in for Minecraft 1.21.1 LadderBlock; written for this project, not part of the mod.
package net.minecraft;

public class class_2399 extends class_2248 {
    public static final class_2753 field_11253 = class_2741.field_12481;

    public class_2399(class_4970.class_2251 settings) { super(settings.method_22488()); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11253); }

    /** A thin plate against the block the ladder hangs on, behind its facing. */
    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_265.plate(state.method_11654(field_11253).getOpposite());
    }
}
