// Stand-in for Minecraft 1.21.1 KeyBinding (no keys are held in a headless client); written for this project, not part of the mod.
package net.minecraft;

public class class_304 {
    public static void method_1437() { }
}
