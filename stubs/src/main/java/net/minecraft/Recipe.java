// Stand-in for Minecraft 1.21.1 Recipe; written for this project, not part of the mod.
package net.minecraft;

public interface Recipe<I> {
    boolean matches(I input, class_1937 world);
    class_1799 method_8116(I input, class_7225.class_7874 registries);
}
