// Stand-in for Minecraft 1.21.1 Text; written for this project, not part of the mod.
package net.minecraft;

public interface class_2561 {
    String getString();

    static MutableText method_43470(String text) { return new MutableText(text); }
}
