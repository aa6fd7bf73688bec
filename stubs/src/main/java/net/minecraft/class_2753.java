// Stand-in for Minecraft 1.21.1 DirectionProperty; written for this project, not part of the mod.
package net.minecraft;

import java.util.List;

public class class_2753 extends EnumProperty<class_2350> {
    public class_2753(String name) { super(name, List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034)); }
}
