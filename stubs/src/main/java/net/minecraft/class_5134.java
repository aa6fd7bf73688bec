// Stand-in for Minecraft 1.21.1 EntityAttributes; written for this project, not part of the mod.
package net.minecraft;

import java.util.Set;

/**
 * Unlike the game, these entries are never added to an attribute registry.
 */
public class class_5134 {
    public static final class_6880<EntityAttribute> field_23716 = of("generic.max_health", 20), field_23717 = of("generic.follow_range", 32),
            field_23718 = of("generic.knockback_resistance", 0), field_23719 = of("generic.movement_speed", 0.7), field_23721 = of("generic.attack_damage", 2);

    private static class_6880<EntityAttribute> of(String id, double fallback) {
        return class_6880.of(class_5321.method_29179(class_5321.ofRegistry(class_2960.parse("attribute")), class_2960.parse(id)), new EntityAttribute(id, fallback), Set.of());
    }
}
