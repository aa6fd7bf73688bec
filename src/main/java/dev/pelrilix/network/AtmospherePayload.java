/*
 * Carries four atmosphere values as one network payload under the mod's "atmosphere" id: a float
 * tension, chapter and discovery counts, and a hunting flag. The codec pairs write with read, so
 * both must handle the fields in the same order and with matching encodings.
 */
package dev.pelrilix.network;

import dev.pelrilix.PelriLix;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record AtmospherePayload(float tension, int chapter, int discoveries, boolean hunting) implements class_8710 {
    public static final class_8710.class_9154<AtmospherePayload> ID = new class_8710.class_9154<>(PelriLix.id("atmosphere"));
    public static final class_9139<class_9129, AtmospherePayload> CODEC = class_9139.method_56438(
            AtmospherePayload::write, AtmospherePayload::read);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Reads in the order write emits: the float, then chapter, then discoveries, then the flag;
     * swapping any two calls would corrupt every field read after them.
     */
    private static AtmospherePayload read(class_9129 buf) {
        return new AtmospherePayload(buf.readFloat(), buf.method_10816(), buf.method_10816(), buf.readBoolean());
    }

    private static void write(AtmospherePayload value, class_9129 buf) {
        buf.method_52941(value.tension);
        buf.method_10804(value.chapter);
        buf.method_10804(value.discoveries);
        buf.method_52964(value.hunting);
    }
}
