// Stand-in for Minecraft 1.21.1 Goal; written for this project, not part of the mod.
package net.minecraft;

public abstract class Goal { }
