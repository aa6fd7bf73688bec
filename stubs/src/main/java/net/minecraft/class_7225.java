// Stand-in for Minecraft 1.21.1 RegistryWrapper; written for this project, not part of the mod.
package net.minecraft;

public interface class_7225<T> {
    interface class_7874 { }
}
