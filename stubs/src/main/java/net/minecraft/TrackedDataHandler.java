// Stand-in for Minecraft 1.21.1 TrackedDataHandler; written for this project, not part of the mod.
package net.minecraft;

public interface TrackedDataHandler<T> { }
