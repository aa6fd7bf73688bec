// Stand-in for Minecraft 1.21.1 RecipeEntry; written for this project, not part of the mod.
package net.minecraft;

public record class_8786<T extends Recipe<?>>(class_2960 comp_1932, T comp_1933) { }
