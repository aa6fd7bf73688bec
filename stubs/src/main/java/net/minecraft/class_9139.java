// Stand-in for Minecraft 1.21.1 PacketCodec; written for this project, not part of the mod.
package net.minecraft;

public interface class_9139<B, V> {
    V decode(B buf);
    void encode(B buf, V value);

    static <B, V> class_9139<B, V> method_56438(ValueFirstEncoder<B, V> encoder, PacketDecoder<B, V> decoder) {
        return new class_9139<>() {
            public V decode(B buf) { return decoder.decode(buf); }
            public void encode(B buf, V value) { encoder.encode(value, buf); }
        };
    }

    @FunctionalInterface interface ValueFirstEncoder<B, V> { void encode(V value, B buf); }
    @FunctionalInterface interface PacketDecoder<B, V> { V decode(B buf); }
}
