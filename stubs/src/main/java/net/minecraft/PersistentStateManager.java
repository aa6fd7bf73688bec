// Stand-in for Minecraft 1.21.1 PersistentStateManager (states live as long as their world); written for this project, not part of the mod.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class PersistentStateManager {
    private final Map<String, class_18> states = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) { return (T) states.computeIfAbsent(id, k -> type.constructor().get()); }
    public void method_123(String id, class_18 state) { states.put(id, state); }
}
