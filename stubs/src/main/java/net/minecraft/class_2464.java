// Stand-in for Minecraft 1.21.1 BlockRenderType; written for this project, not part of the mod.
package net.minecraft;

public enum class_2464 { field_11455, field_11458 }
