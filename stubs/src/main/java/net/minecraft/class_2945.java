// Stand-in for Minecraft 1.21.1 DataTracker; written for this project, not part of the mod.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class class_2945 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final DataTracked owner;
    private final Map<Integer, Object> values;

    private class_2945(DataTracked owner, Map<Integer, Object> values) { this.owner = owner; this.values = values; }

    /**
     * The type is ignored and ids come from one counter shared by all classes in this stub, unlike
     * Minecraft, which numbers them per class hierarchy.
     */
    public static <T> class_2940<T> method_12791(Class<? extends DataTracked> type, TrackedDataHandler<T> handler) { return new class_2940<>(NEXT_ID.getAndIncrement(), handler); }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data.id())) throw new IllegalArgumentException("Unregistered tracked data " + data.id());
        return (T) values.get(data.id());
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        if (!Objects.equals(method_12789(data), value)) {
            values.put(data.id(), value);
            owner.method_5674(data);
        }
    }

    public static class class_9222 {
        private final DataTracked owner;
        private final Map<Integer, Object> values = new HashMap<>();

        public class_9222(DataTracked owner) { this.owner = owner; }

        public <T> class_9222 method_56912(class_2940<T> data, T value) { values.put(data.id(), value); return this; }
        public class_2945 build() { return new class_2945(owner, values); }
    }
}
