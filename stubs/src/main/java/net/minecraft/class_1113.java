// Stand-in for Minecraft 1.21.1 SoundInstance; written for this project, not part of the mod.
package net.minecraft;

public interface class_1113 {
    class_2960 getId();
    boolean isRepeatable();
    default boolean method_4785() { return false; }

    enum class_1114 { field_5478, field_5476 }
}
