// Stand-in for Minecraft 1.21.1 EntityRendererFactory; written for this project, not part of the mod.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    EntityRenderer<T> create(class_5618 context);

    class class_5618 { }
}
