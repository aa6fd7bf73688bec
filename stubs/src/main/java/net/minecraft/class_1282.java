// Stand-in for Minecraft 1.21.1 DamageSource; written for this project, not part of the mod.
package net.minecraft;

public class class_1282 {
    private final class_1297 attacker;

    public class_1282(class_1297 attacker) { this.attacker = attacker; }

    public static class_1282 mob(class_1309 attacker) { return new class_1282(attacker); }
    public static class_1282 player(class_1657 attacker) { return new class_1282(attacker); }
    public class_1297 method_5529() { return attacker; }
}
