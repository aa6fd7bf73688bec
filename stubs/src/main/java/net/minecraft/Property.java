// Stand-in for Minecraft 1.21.1 Property; written for this project, not part of the mod.
package net.minecraft;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) { this.name = name; this.values = values; }

    public String getName() { return name; }
    public List<T> getValues() { return values; }
    @Override public String toString() { return name; }
}
