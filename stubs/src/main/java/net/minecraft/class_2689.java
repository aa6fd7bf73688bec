// Stand-in for Minecraft 1.21.1 StateManager; written for this project, not part of the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S> {
    private final Map<Map<Property<?>, Comparable<?>>, class_2680> states = new HashMap<>();
    private final List<Property<?>> properties;

    private class_2689(class_2248 block, List<Property<?>> properties) {
        this.properties = properties;
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> property : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combo : combos) for (Comparable<?> value : property.getValues()) {
                Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(combo);
                copy.put(property, value);
                next.add(copy);
            }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> combo : combos) states.put(combo, new class_2680(block, combo, this));
    }

    public class_2680 method_11664() {
        Map<Property<?>, Comparable<?>> first = new LinkedHashMap<>();
        for (Property<?> p : properties) first.put(p, p.getValues().getFirst());
        return states.get(first);
    }

    class_2680 get(Map<Property<?>, Comparable<?>> values) { return states.get(values); }

    public static class class_2690<O, S> {
        private final class_2248 block;
        private final List<Property<?>> properties = new ArrayList<>();

        public class_2690(class_2248 block) { this.block = block; }

        /**
         * Duplicate properties and properties with a single value are accepted in this stub,
         * unlike Minecraft, whose builder throws IllegalArgumentException for them.
         */
        public class_2690<O, S> method_11667(Property<?>... add) { properties.addAll(List.of(add)); return this; }

        public class_2689<O, S> build() { return new class_2689<>(block, properties); }
    }
}
