// Stand-in for Minecraft 1.21.1 RenderTickCounter; written for this project, not part of the mod.
package net.minecraft;

public interface class_9779 {
    class_9779 FRAME = ignored -> 1.0F;

    float getTickDelta(boolean ignoreFreeze);
}
