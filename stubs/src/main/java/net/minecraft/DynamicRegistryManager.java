// Stand-in for Minecraft 1.21.1 DynamicRegistryManager: the static registries are the only ones; written for this project, not part of the mod.
package net.minecraft;

public final class DynamicRegistryManager implements class_7225.class_7874 {
    public static final DynamicRegistryManager INSTANCE = new DynamicRegistryManager();
}
