// Stand-in for Minecraft 1.21.1 DrawContext: draws into the window image at the GUI scale; written for this project, not part of the mod.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class class_332 {
    private static final Map<class_2960, BufferedImage> TEXTURES = new HashMap<>();
    private final Graphics2D g;
    private final int width, height;
    private final Deque<Shape> scissors = new ArrayDeque<>();
    private float red = 1, green = 1, blue = 1, alpha = 1;

    public class_332(BufferedImage image, int scale, TextRenderer font) {
        g = image.createGraphics();
        g.scale(scale, scale);
        g.setFont(font.font);
        width = image.getWidth() / scale;
        height = image.getHeight() / scale;
    }

    public int method_51421() { return width; }
    public int method_51443() { return height; }
    public void method_51422(float r, float gr, float b, float a) { red = r; green = gr; blue = b; alpha = a; }

    private Color tint(int argb) {
        return new Color(Math.round((argb >> 16 & 255) * red), Math.round((argb >> 8 & 255) * green), Math.round((argb & 255) * blue), Math.round((argb >>> 24) * alpha));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        g.setColor(tint(color));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Draws the (u, v, width, height) region of a texture whose full size is textureWidth x textureHeight. */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int w, int h, int textureWidth, int textureHeight) {
        // An unreadable or absent texture is cached as null and then draws nothing, where the game
        // draws its missing-texture pattern instead.
        BufferedImage image = TEXTURES.computeIfAbsent(texture, class_332::load);
        if (image == null) return;
        double sx = image.getWidth() / (double) textureWidth, sy = image.getHeight() / (double) textureHeight;
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.clamp(alpha, 0, 1)));
        g.drawImage(image, x, y, x + w, y + h, (int) (u * sx), (int) (v * sy), (int) ((u + w) * sx), (int) ((v + h) * sy), null);
        g.setComposite(AlphaComposite.SrcOver);
    }

    private static BufferedImage load(class_2960 id) {
        try (InputStream in = Resources.open("assets", id)) {
            if (in == null) System.out.println("[RENDER] Missing texture " + id);
            return in == null ? null : ImageIO.read(in);
        } catch (IOException e) {
            return null;
        }
    }

    public int method_51433(TextRenderer font, String text, int x, int y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        if (shadow) { g.setColor(tint(color & 0xFF000000 | (color & 0xFCFCFC) >> 2)); g.drawString(text, x + 1, y + 1 + font.ascent()); }
        g.setColor(tint(color));
        g.drawString(text, x, y + font.ascent());
        return x + font.method_1727(text);
    }

    public int method_51430(TextRenderer font, class_5481 text, int x, int y, int color, boolean shadow) { return method_51433(font, text.asString(), x, y, color, shadow); }

    public void method_44379(int x1, int y1, int x2, int y2) { scissors.push(g.getClip() == null ? new java.awt.Rectangle(0, 0, width, height) : g.getClip()); g.clipRect(x1, y1, x2 - x1, y2 - y1); }
    /**
     * Popping with nothing pushed clears the clip here, whereas the game's scissor stack fails on
     * such an underflow.
     */
    public void method_44380() { g.setClip(scissors.isEmpty() ? null : scissors.pop()); }
}
