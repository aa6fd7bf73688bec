// Stand-in for Minecraft 1.21.1 TrackedData; written for this project, not part of the mod.
package net.minecraft;

public record class_2940<T>(int id, TrackedDataHandler<T> dataType) { }
