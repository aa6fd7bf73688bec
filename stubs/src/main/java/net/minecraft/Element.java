// Stand-in for Minecraft 1.21.1 Element; written for this project, not part of the mod.
package net.minecraft;

public interface Element {
    default boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) { return false; }
}
