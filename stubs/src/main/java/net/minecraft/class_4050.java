// Stand-in for Minecraft 1.21.1 EntityPose; written for this project, not part of the mod.
package net.minecraft;

public enum class_4050 { field_18076, SLEEPING }
