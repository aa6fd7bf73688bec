// Stand-in for Minecraft 1.21.1 SpawnGroup; written for this project, not part of the mod.
package net.minecraft;

public enum class_1311 { field_6302, field_6294, field_17715 }
