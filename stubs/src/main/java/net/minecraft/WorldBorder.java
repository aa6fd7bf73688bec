// Stand-in for Minecraft 1.21.1 WorldBorder (the default, widest border); written for this project, not part of the mod.
package net.minecraft;

public class WorldBorder {
    public static final WorldBorder INSTANCE = new WorldBorder();

    public boolean method_11952(class_2338 pos) { return Math.abs(pos.method_10263()) < 29_999_984 && Math.abs(pos.method_10260()) < 29_999_984; }
}
