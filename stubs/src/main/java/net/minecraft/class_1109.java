// Stand-in for Minecraft 1.21.1 PositionedSoundInstance; written for this project, not part of the mod.
package net.minecraft;

public class class_1109 extends AbstractSoundInstance {
    private class_1109(class_3414 sound, float volume, float pitch) {
        super(sound, class_3419.field_15256, class_5819.method_43047());
        field_5442 = volume; field_5441 = pitch; field_18936 = true; field_5440 = class_1113.class_1114.field_5478;
    }

    public static class_1109 method_24877(class_3414 sound, float pitch, float volume) { return new class_1109(sound, volume, pitch); }
}
