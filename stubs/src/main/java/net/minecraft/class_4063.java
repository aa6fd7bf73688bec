// Stand-in for Minecraft 1.21.1 CloudRenderMode; written for this project, not part of the mod.
package net.minecraft;

public enum class_4063 { field_18162, field_18163, field_18164 }
