// Stand-in for Minecraft 1.21.1 CraftingRecipe; written for this project, not part of the mod.
package net.minecraft;

public interface class_3955 extends Recipe<class_9694> { }
