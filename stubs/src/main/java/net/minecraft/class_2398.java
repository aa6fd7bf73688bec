// Stand-in for Minecraft 1.21.1 ParticleTypes; written for this project, not part of the mod.
package net.minecraft;

public class class_2398 {
    public static final SimpleParticleType field_11207 = of("end_rod"), field_11240 = of("flame"), field_22246 = of("soul_fire_flame"),
            field_22247 = of("ash"), field_23956 = of("white_ash");

    private static SimpleParticleType of(String id) { return new SimpleParticleType(class_2960.parse(id)); }
}
