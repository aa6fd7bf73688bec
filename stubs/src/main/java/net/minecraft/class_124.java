// Stand-in for Minecraft 1.21.1 Formatting (the colours the mod uses); written for this project, not part of the mod.
package net.minecraft;

public enum class_124 {
    field_1063(0x555555), field_1065(0xFFAA00), field_1080(0xAAAAAA), field_1068(0xFFFFFF), field_1061(0xFF5555), field_1054(0xFFFF55);

    public final int color;

    class_124(int color) { this.color = color; }
}
