// Stand-in for Minecraft 1.21.1 TutorialStep; written for this project, not part of the mod.
package net.minecraft;

public enum class_1157 { field_5650, field_5653 }
