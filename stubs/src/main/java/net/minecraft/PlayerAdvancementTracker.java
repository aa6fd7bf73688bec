// Stand-in for Minecraft 1.21.1 PlayerAdvancementTracker; written for this project, not part of the mod.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PlayerAdvancementTracker {
    private final class_3222 owner;
    private final Map<class_2960, Set<String>> progress = new HashMap<>();

    PlayerAdvancementTracker(class_3222 owner) { this.owner = owner; }

    public boolean isDone(class_8779 entry) { return progress.getOrDefault(entry.comp_1919(), Set.of()).containsAll(entry.comp_1920().criteria()); }

    /** Grants one criterion; completing the last one announces the advancement. */
    public boolean method_12878(class_8779 entry, String criterion) {
        if (!entry.comp_1920().criteria().contains(criterion) || isDone(entry)) return false;
        progress.computeIfAbsent(entry.comp_1919(), k -> new HashSet<>()).add(criterion);
        if (isDone(entry)) System.out.println("[ADVANCEMENT] " + owner.getName() + " has made the advancement [" + entry.comp_1920().title() + "]");
        return true;
    }
}
