// Stand-in for Minecraft 1.21.1 DefaultAttributeRegistry; written for this project, not part of the mod.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class DefaultAttributeRegistry {
    static final Map<class_1299<?>, class_5132> REGISTRY = new HashMap<>();

    public static void put(class_1299<?> type, class_5132 attributes) { REGISTRY.put(type, attributes); }
}
