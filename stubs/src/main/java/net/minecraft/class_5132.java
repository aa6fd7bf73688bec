// Stand-in for Minecraft 1.21.1 DefaultAttributeContainer; written for this project, not part of the mod.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    private final Map<EntityAttribute, Double> values;

    private class_5132(Map<EntityAttribute, Double> values) { this.values = values; }

    /**
     * An attribute that was never added gives its fallback here; the game throws for a missing
     * attribute.
     */
    public double getValue(class_6880<EntityAttribute> attribute) { return values.getOrDefault(attribute.value(), attribute.value().fallback()); }

    public static class class_5133 {
        private final Map<EntityAttribute, Double> values = new HashMap<>();

        public class_5133 method_26868(class_6880<EntityAttribute> attribute, double value) { values.put(attribute.value(), value); return this; }
        public class_5133 add(class_6880<EntityAttribute> attribute) { return method_26868(attribute, attribute.value().fallback()); }
        public class_5132 build() { return new class_5132(new HashMap<>(values)); }
    }
}
