// Stand-in for Minecraft 1.21.1 Registry; written for this project, not part of the mod.
package net.minecraft;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public class_2378(String id) { key = class_5321.ofRegistry(class_2960.parse(id)); }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration of " + id + " in " + registry.key.method_29177());
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    /**
     * Unknown ids give null even for blocks and items, whose registries in Minecraft are defaulted
     * and return the default entry.
     */
    public T method_10223(class_2960 id) { return byId.get(id); }
    public class_2960 method_10221(T value) { return ids.get(value); }
    public class_5321<class_2378<T>> getKey() { return key; }

    public Set<Map.Entry<class_5321<T>, T>> method_29722() {
        Set<Map.Entry<class_5321<T>, T>> set = new LinkedHashSet<>();
        byId.forEach((id, value) -> set.add(new AbstractMap.SimpleImmutableEntry<>(class_5321.method_29179(key, id), value)));
        return set;
    }

    @Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
