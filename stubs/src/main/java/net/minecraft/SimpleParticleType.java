// Stand-in for Minecraft 1.21.1 SimpleParticleType; written for this project, not part of the mod.
package net.minecraft;

public record SimpleParticleType(class_2960 id) { }
