// Stand-in for Minecraft 1.21.1 ItemCooldownManager; written for this project, not part of the mod.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldownManager {
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;

    public void method_7906(class_1792 item, int duration) { ends.put(item, tick + duration); }
    public boolean isCoolingDown(class_1792 item) { return ends.getOrDefault(item, 0) > tick; }
    public void update() { tick++; }
}
