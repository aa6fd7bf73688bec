// Stand-in for Minecraft 1.21.1 ComponentType; written for this project, not part of the mod.
package net.minecraft;

import java.util.function.Function;

/** A data component; encoder and decoder are null for components that are not saved. */
public record ComponentType<T>(class_2960 id, Function<T, class_2520> encoder, Function<class_2520, T> decoder) {
    @Override public String toString() { return id.toString(); }
}
