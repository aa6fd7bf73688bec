// Stand-in for Minecraft 1.21.1 Difficulty; written for this project, not part of the mod.
package net.minecraft;

public enum class_1267 { field_5801, field_5805, field_5802, field_5807 }
