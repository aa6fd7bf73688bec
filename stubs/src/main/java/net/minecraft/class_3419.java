// Stand-in for Minecraft 1.21.1 SoundCategory; written for this project, not part of the mod.
package net.minecraft;

public enum class_3419 { field_15250, field_15251, field_15256, field_15248, field_15245 }
