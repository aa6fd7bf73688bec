// Stand-in for Minecraft 1.21.1 RegistryByteBuf; written for this project, not part of the mod.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_9129 extends PacketByteBuf {
    public class_9129(ByteBuf parent, class_7225.class_7874 registries) { super(parent); }
}
