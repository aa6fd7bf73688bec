// Stand-in for Minecraft 1.21.1 BlockSoundGroup; written for this project, not part of the mod.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11544 = new class_2498("stone"), field_11547 = new class_2498("wood"), field_29033 = new class_2498("deepslate");
    public final String name;

    public class_2498(String name) { this.name = name; }
}
