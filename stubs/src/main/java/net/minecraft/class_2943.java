// Stand-in for Minecraft 1.21.1 TrackedDataHandlerRegistry; written for this project, not part of the mod.
package net.minecraft;

public class class_2943 {
    public static final TrackedDataHandler<Integer> field_13327 = new TrackedDataHandler<>() { };
}
