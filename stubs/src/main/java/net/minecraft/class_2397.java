// Stand-in for Minecraft 1.21.1 LeavesBlock; written for this project, not part of the mod.
package net.minecraft;

public class class_2397 extends class_2248 {
    public static final BooleanProperty field_11200 = new BooleanProperty("persistent");

    public class_2397(class_4970.class_2251 settings) { super(settings.method_22488().tags(class_3481.field_15503)); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11200); }
}
