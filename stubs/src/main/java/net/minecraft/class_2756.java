// Stand-in for Minecraft 1.21.1 DoubleBlockHalf; written for this project, not part of the mod.
package net.minecraft;

public enum class_2756 { field_12609, field_12607 }
