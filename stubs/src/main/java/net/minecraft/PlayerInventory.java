// Stand-in for Minecraft 1.21.1 PlayerInventory: 36 main slots (the first 9 the hotbar), 4 armor, then the offhand; written for this project, not part of the mod.
package net.minecraft;

import java.util.Arrays;

public class PlayerInventory {
    public static final int OFF_HAND = 40;
    private final class_1799[] stacks = new class_1799[41];
    public int selectedSlot;

    public PlayerInventory() { method_5448(); }

    public int method_5439() { return stacks.length; }
    public class_1799 method_5438(int slot) { return stacks[slot]; }
    public void setStack(int slot, class_1799 stack) { stacks[slot] = stack; }
    public void method_5448() { Arrays.fill(stacks, class_1799.field_8037); }
    public class_1799 getMainHandStack() { return stacks[selectedSlot]; }

    /** Merges into matching stacks, then fills empty main slots; whatever fits leaves the given stack. */
    public boolean insertStack(class_1799 stack) {
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 slot = stacks[i];
            if (slot.method_7960() || !class_1799.areItemsAndComponentsEqual(slot, stack)) continue;
            int moved = Math.min(stack.method_7947(), slot.getMaxCount() - slot.method_7947());
            slot.increment(moved);
            stack.decrement(moved);
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (!stacks[i].method_7960()) continue;
            stacks[i] = stack.copy();
            stacks[i].setCount(Math.min(stack.method_7947(), stack.getMaxCount()));
            stack.decrement(stacks[i].method_7947());
        }
        return stack.method_7960();
    }
}
