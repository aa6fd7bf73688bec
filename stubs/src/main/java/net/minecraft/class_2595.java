// Stand-in for Minecraft 1.21.1 ChestBlockEntity: 27 slots, filled from its loot table when first read; written for this project, not part of the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_2595 extends class_2586 {
    public static final class_2591<class_2595> TYPE = class_2378.method_10230(class_7923.field_41181, class_2960.parse("chest"),
            class_2591.class_2592.method_20528(class_2595::new, class_2246.field_10034).build());
    private final class_1799[] stacks = new class_1799[27];
    private class_5321<?> lootTable;
    private long lootSeed;

    public class_2595(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public void method_54867(class_5321<?> table, long seed) { lootTable = table; lootSeed = seed; }
    public class_5321<?> method_54869() { return lootTable; }
    public int method_5439() { return stacks.length; }
    public class_1799 method_5438(int slot) { generateLoot(); return stacks[slot]; }

    /** Rolls the loot table once, with its seed, into random slots. */
    private void generateLoot() {
        if (lootTable == null || !(field_11863 instanceof class_3218)) return;
        class_5819 random = class_5819.create(lootSeed);
        List<Integer> free = new ArrayList<>();
        for (int i = 0; i < stacks.length; i++) free.add(i);
        for (class_1799 stack : LootTable.roll(lootTable.method_29177(), random))
            if (!free.isEmpty()) stacks[free.remove(random.method_43048(free.size()))] = stack;
        lootTable = null;
        method_5431();
    }
}
