// Stand-in for Minecraft 1.21.1 FluidState; written for this project, not part of the mod.
package net.minecraft;

public record FluidState(String fluid) {
    public static final FluidState EMPTY = new FluidState("empty"), WATER = new FluidState("water");

    public boolean method_15769() { return this == EMPTY; }
}
