// Stand-in for Minecraft 1.21.1 Properties; written for this project, not part of the mod.
package net.minecraft;

public class class_2741 {
    public static final class_2753 field_12481 = new class_2753("facing");
}
