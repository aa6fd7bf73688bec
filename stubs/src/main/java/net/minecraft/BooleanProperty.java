// Stand-in for Minecraft 1.21.1 BooleanProperty; written for this project, not part of the mod.
package net.minecraft;

import java.util.List;

public final class BooleanProperty extends Property<Boolean> {
    public BooleanProperty(String name) { super(name, List.of(false, true)); }
}
