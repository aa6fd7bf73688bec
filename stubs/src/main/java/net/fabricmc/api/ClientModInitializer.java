// Stand-in for Fabric Loader (ClientModInitializer); written for this project, not part of the mod.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
