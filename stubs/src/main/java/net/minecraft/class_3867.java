// Stand-in for Minecraft 1.21.1 Attachment (bell); written for this project, not part of the mod.
package net.minecraft;

public enum class_3867 { field_17098, field_17099, field_17100, field_17101 }
