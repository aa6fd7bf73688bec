// Stand-in for Fabric API (FabricItemGroup); written for this project, not part of the mod.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public final class FabricItemGroup {
    public static class_1761.Builder builder() { return new class_1761.Builder(); }
}
