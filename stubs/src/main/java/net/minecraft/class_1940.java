// Stand-in for Minecraft 1.21.1 LevelInfo; written for this project, not part of the mod.
package net.minecraft;

public record class_1940(String name, class_1934 gameMode, boolean hardcore, class_1267 difficulty, boolean allowCommands, class_1928 gameRules, class_7712 dataConfiguration) { }
