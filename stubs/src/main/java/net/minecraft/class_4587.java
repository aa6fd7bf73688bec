// Stand-in for Minecraft 1.21.1 MatrixStack (depth only: nothing is transformed); written for this project, not part of the mod.
package net.minecraft;

import java.util.NoSuchElementException;

public class class_4587 {
    private int depth;

    public void method_22903() { depth++; }
    public void method_22909() { if (depth-- == 0) throw new NoSuchElementException("Matrix stack is empty"); }
    public boolean isEmpty() { return depth == 0; }
}
