// Stand-in for Minecraft 1.21.1 IntProperty; written for this project, not part of the mod.
package net.minecraft;

import java.util.stream.IntStream;

public final class class_2758 extends Property<Integer> {
    private class_2758(String name, int min, int max) { super(name, IntStream.rangeClosed(min, max).boxed().toList()); }

    public static class_2758 method_11867(String name, int min, int max) { return new class_2758(name, min, max); }
}
