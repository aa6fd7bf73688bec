// Stand-in for Minecraft 1.21.1 TooltipType; written for this project, not part of the mod.
package net.minecraft;

public interface class_1836 {
    class_1836 BASIC = new class_1836() { };
}
