// Stand-in for Minecraft 1.21.1 WorldPresets: every preset is the flat overworld here; written for this project, not part of the mod.
package net.minecraft;

public class class_5317 {
    public static Object method_41598(class_7225.class_7874 registries) { return "flat"; }
}
