// Stand-in for Minecraft 1.21.1 CraftingRecipeInput: the grid trimmed to its non-empty rows and columns; written for this project, not part of the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the trimmed grid; the game's input also counts its non-empty stacks and builds a
 * recipe matcher.
 */
public class class_9694 {
    private final int width, height;
    private final List<class_1799> stacks;

    private class_9694(int width, int height, List<class_1799> stacks) { this.width = width; this.height = height; this.stacks = stacks; }

    public static class_9694 method_59986(int width, int height, List<class_1799> stacks) {
        int minX = width, minY = height, maxX = -1, maxY = -1;
        for (int i = 0; i < stacks.size(); i++) if (!stacks.get(i).method_7960()) {
            minX = Math.min(minX, i % width); maxX = Math.max(maxX, i % width);
            minY = Math.min(minY, i / width); maxY = Math.max(maxY, i / width);
        }
        List<class_1799> trimmed = new ArrayList<>();
        for (int y = minY; y <= maxY; y++) for (int x = minX; x <= maxX; x++) trimmed.add(stacks.get(y * width + x));
        return new class_9694(Math.max(0, maxX - minX + 1), Math.max(0, maxY - minY + 1), trimmed);
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public class_1799 get(int x, int y) { return stacks.get(y * width + x); }
    public List<class_1799> stacks() { return stacks; }
}
