// Stand-in for Minecraft 1.21.1 EnumProperty; written for this project, not part of the mod.
package net.minecraft;

import java.util.List;

public class EnumProperty<E extends Enum<E>> extends Property<E> {
    public EnumProperty(String name, List<E> values) { super(name, values); }
}
