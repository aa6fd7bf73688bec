// Stand-in for Minecraft 1.21.1 MutableText: literal text with appended siblings (printed and drawn without colour); written for this project, not part of the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class MutableText implements class_2561 {
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();

    MutableText(String text) { this.text = text; }

    public MutableText method_27692(class_124 formatting) { return this; }
    public MutableText method_10852(class_2561 sibling) { siblings.add(sibling); return this; }

    @Override public String getString() {
        StringBuilder b = new StringBuilder(text);
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }

    @Override public String toString() { return getString(); }
}
