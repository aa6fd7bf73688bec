// Stand-in for Minecraft 1.21.1 NetworkSide; written for this project, not part of the mod.
package net.minecraft;

public enum class_2598 { field_11941, field_11942 }
