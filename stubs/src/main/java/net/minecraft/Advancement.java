// Stand-in for Minecraft 1.21.1 Advancement; written for this project, not part of the mod.
package net.minecraft;

import java.util.Set;

public record Advancement(String title, String description, Set<String> criteria) { }
