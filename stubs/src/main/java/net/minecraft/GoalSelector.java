// Stand-in for Minecraft 1.21.1 GoalSelector: keeps the goals by priority (no goal the mod adds acts on flat dry land); written for this project, not part of the mod.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class GoalSelector {
    private final Map<Integer, Goal> goals = new TreeMap<>();

    public void method_6277(int priority, Goal goal) { goals.put(priority, goal); }
}
