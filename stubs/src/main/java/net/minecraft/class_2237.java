// Stand-in for Minecraft 1.21.1 BlockWithEntity; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2237 extends class_2248 implements BlockEntityProvider {
    protected class_2237(class_4970.class_2251 settings) { super(settings); }

    @Override protected abstract MapCodec<? extends class_2237> method_53969();

    @Override protected class_2464 method_9604(class_2680 state) { return class_2464.field_11455; }
}
