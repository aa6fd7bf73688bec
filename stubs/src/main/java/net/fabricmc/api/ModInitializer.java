// Stand-in for Fabric Loader (ModInitializer); written for this project, not part of the mod.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
