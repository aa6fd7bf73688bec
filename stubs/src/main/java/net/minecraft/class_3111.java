// Stand-in for Minecraft 1.21.1 DefaultFeatureConfig; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_3111 {
    public static final class_3111 INSTANCE = new class_3111();
    public static final MapCodec<class_3111> field_24893 = new MapCodec<>(config -> INSTANCE);
}
