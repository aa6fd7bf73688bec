// Stand-in for Minecraft 1.21.1 MovingSoundInstance; written for this project, not part of the mod.
package net.minecraft;

public abstract class class_1101 extends AbstractSoundInstance implements TickableSoundInstance {
    private boolean done;

    protected class_1101(class_3414 sound, class_3419 category, class_5819 random) { super(sound, category, random); }

    @Override public boolean isDone() { return done; }
    protected final void method_24876() { done = true; field_5446 = false; }
}
