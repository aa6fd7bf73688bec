// Stand-in for Minecraft 1.21.1 UseAction; written for this project, not part of the mod.
package net.minecraft;

public enum class_1839 { field_8952, field_8953 }
