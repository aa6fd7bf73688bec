// Stand-in for Minecraft 1.21.1 ShapeContext; written for this project, not part of the mod.
package net.minecraft;

public interface class_3726 {
    static class_3726 method_16194() { return new class_3726() { }; }
}
