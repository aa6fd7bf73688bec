// Stand-in for Minecraft 1.21.1 TextRenderer: a plain AWT font at the GUI's 9-pixel line height; written for this project, not part of the mod.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class TextRenderer {
    public final int fontHeight = 9;
    final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);

    public int method_1727(String text) { return metrics.stringWidth(text); }
    int ascent() { return metrics.getAscent(); }

    /** Splits the text into lines no wider than the width, breaking between words. */
    public List<class_5481> method_1728(class_2561 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ", -1)) {
            String candidate = line.isEmpty() ? word : line + " " + word;
            if (method_1727(candidate) > width && !line.isEmpty()) {
                String done = line.toString();
                lines.add(() -> done);
                line = new StringBuilder(word);
            } else line = new StringBuilder(candidate);
        }
        String last = line.toString();
        lines.add(() -> last);
        return lines;
    }
}
