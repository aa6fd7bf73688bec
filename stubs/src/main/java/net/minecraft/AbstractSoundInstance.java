// Stand-in for Minecraft 1.21.1 AbstractSoundInstance; written for this project, not part of the mod.
package net.minecraft;

public abstract class AbstractSoundInstance implements class_1113 {
    protected final class_2960 id;
    protected final class_3419 category;
    protected final class_5819 random;
    protected float field_5442 = 1, field_5441 = 1;
    protected boolean field_5446, field_18936;
    protected int field_5451;
    protected class_1113.class_1114 field_5440 = class_1113.class_1114.field_5476;

    protected AbstractSoundInstance(class_3414 sound, class_3419 category, class_5819 random) { id = sound.getId(); this.category = category; this.random = random; }

    @Override public class_2960 getId() { return id; }
    @Override public boolean isRepeatable() { return field_5446; }
    /**
     * Returned unscaled here; Minecraft multiplies by the chosen sound's own volume and pitch.
     */
    public float getVolume() { return field_5442; }
    public float getPitch() { return field_5441; }
}
