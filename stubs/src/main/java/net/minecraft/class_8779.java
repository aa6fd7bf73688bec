// Stand-in for Minecraft 1.21.1 AdvancementEntry; written for this project, not part of the mod.
package net.minecraft;

public record class_8779(class_2960 comp_1919, Advancement comp_1920) { }
