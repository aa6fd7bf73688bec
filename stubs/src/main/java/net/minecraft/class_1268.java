// Stand-in for Minecraft 1.21.1 Hand; written for this project, not part of the mod.
package net.minecraft;

public enum class_1268 { field_5808, field_5810 }
