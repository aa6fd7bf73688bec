// Stand-in for Minecraft 1.21.1 NbtElement; written for this project, not part of the mod.
package net.minecraft;

public interface class_2520 {
    class_2520 copy();
}
