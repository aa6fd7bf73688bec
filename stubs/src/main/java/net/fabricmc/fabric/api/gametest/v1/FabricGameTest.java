// Stand-in for Fabric API (FabricGameTest); written for this project, not part of the mod.
package net.fabricmc.fabric.api.gametest.v1;

public interface FabricGameTest {
    String EMPTY_STRUCTURE = "fabric-gametest-api-v1:empty";
}
