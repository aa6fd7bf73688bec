// Stand-in for Minecraft 1.21.1 OrderedText: one wrapped line; written for this project, not part of the mod.
package net.minecraft;

public interface class_5481 {
    String asString();
}
