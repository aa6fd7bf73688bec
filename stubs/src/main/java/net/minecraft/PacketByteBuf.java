// Stand-in for Minecraft 1.21.1 PacketByteBuf: the game's encodings over a netty buffer; written for this project, not part of the mod.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class PacketByteBuf {
    protected final ByteBuf parent;

    public PacketByteBuf(ByteBuf parent) { this.parent = parent; }

    public PacketByteBuf method_10804(int value) {
        while ((value & -128) != 0) { parent.writeByte(value & 127 | 128); value >>>= 7; }
        parent.writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = parent.readByte();
            value |= (b & 127) << shift;
            if ((shift += 7) > 35) throw new IllegalStateException("VarInt too big");
        } while ((b & 128) != 0);
        return value;
    }

    public PacketByteBuf method_52941(float value) { parent.writeFloat(value); return this; }
    public PacketByteBuf method_52964(boolean value) { parent.writeBoolean(value); return this; }
    public float readFloat() { return parent.readFloat(); }
    public boolean readBoolean() { return parent.readBoolean(); }
    public int readableBytes() { return parent.readableBytes(); }
}
