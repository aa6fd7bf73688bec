// Stand-in for Minecraft 1.21.1 TagKey; written for this project, not part of the mod.
package net.minecraft;

public record TagKey(class_2960 id) {
    public static TagKey of(String id) { return new TagKey(class_2960.parse(id)); }
}
