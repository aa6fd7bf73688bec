// Stand-in for Minecraft 1.21.1 EntityAttribute; written for this project, not part of the mod.
package net.minecraft;

public record EntityAttribute(String id, double fallback) { }
