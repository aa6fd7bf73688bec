// Stand-in for Minecraft 1.21.1 RecipeType; written for this project, not part of the mod.
package net.minecraft;

public interface class_3956<T extends Recipe<?>> {
    class_3956<class_3955> field_17545 = new class_3956<>() { };
}
