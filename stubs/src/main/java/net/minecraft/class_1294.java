// Stand-in for Minecraft 1.21.1 StatusEffects (the two the fog mixin checks); written for this project, not part of the mod.
package net.minecraft;

import java.util.Set;

public class class_1294 {
    public static final class_6880<Object> field_5919 = of("blindness"), field_38092 = of("darkness");

    private static class_6880<Object> of(String id) { return class_6880.of(class_5321.method_29179(class_5321.ofRegistry(class_2960.parse("mob_effect")), class_2960.parse(id)), id, Set.of()); }
}
