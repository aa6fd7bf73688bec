// Stand-in for Minecraft 1.21.1 Framebuffer: the window's image; written for this project, not part of the mod.
package net.minecraft;

import java.awt.image.BufferedImage;

public class Framebuffer {
    public final int field_1482, field_1481;
    public final BufferedImage image;

    public Framebuffer(int width, int height) { field_1482 = width; field_1481 = height; image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }
}
