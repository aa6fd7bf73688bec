// Stand-in for Minecraft 1.21.1 Feature; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_3031<FC> {
    protected class_3031(MapCodec<FC> configCodec) { }

    public abstract boolean method_13151(class_5821<FC> context);
}
