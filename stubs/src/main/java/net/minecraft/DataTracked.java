// Stand-in for Minecraft 1.21.1 DataTracked; written for this project, not part of the mod.
package net.minecraft;

public interface DataTracked {
    void method_5674(class_2940<?> data);
}
