// Stand-in for Minecraft 1.21.1 ModelPredicateProviderRegistry; written for this project, not part of the mod.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5272 {
    private static final Map<class_1792, Map<class_2960, ClampedModelPredicateProvider>> PROVIDERS = new HashMap<>();

    public static void method_27879(class_1792 item, class_2960 id, ClampedModelPredicateProvider provider) { PROVIDERS.computeIfAbsent(item, k -> new HashMap<>()).put(id, provider); }

    /** The predicate value the item model override reads, clamped to 0..1; 0 when none is registered. */
    public static float get(class_1799 stack, class_2960 id, class_638 world, class_1309 entity) {
        ClampedModelPredicateProvider provider = PROVIDERS.getOrDefault(stack.getItem(), Map.of()).get(id);
        return provider == null ? 0 : Math.clamp(provider.unclampedCall(stack, world, entity, 0), 0, 1);
    }

    @FunctionalInterface
    public interface ClampedModelPredicateProvider { float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed); }
}
