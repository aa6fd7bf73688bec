// Stand-in for Minecraft 1.21.1 LanternBlock; written for this project, not part of the mod.
package net.minecraft;

public class class_3749 extends class_2248 {
    public static final BooleanProperty field_16545 = new BooleanProperty("hanging");

    public class_3749(class_4970.class_2251 settings) { super(settings.shape(class_265.cuboid(5 / 16.0, 0, 5 / 16.0, 11 / 16.0, 9 / 16.0, 11 / 16.0))); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_16545); }
}
