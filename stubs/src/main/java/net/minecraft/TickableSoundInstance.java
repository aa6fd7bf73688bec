// Stand-in for Minecraft 1.21.1 TickableSoundInstance; written for this project, not part of the mod.
package net.minecraft;

public interface TickableSoundInstance extends class_1113 {
    boolean isDone();
    void method_16896();
}
