// Stand-in for Minecraft 1.21.1 DataComponentTypes; written for this project, not part of the mod.
package net.minecraft;

public class class_9334 {
    public static final ComponentType<class_9279> field_49628 = new ComponentType<>(class_2960.parse("custom_data"), class_9279::method_57461, nbt -> class_9279.method_57456((class_2487) nbt));
    public static final ComponentType<class_9302> field_49606 = new ComponentType<>(class_2960.parse("written_book_content"), null, null);
    public static final java.util.List<ComponentType<?>> ALL = java.util.List.of(field_49628, field_49606);
}
