// Stand-in for Minecraft 1.21.1 Drawable; written for this project, not part of the mod.
package net.minecraft;

public interface Drawable {
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
