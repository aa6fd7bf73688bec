// Stand-in for Minecraft 1.21.1 ChestBlock; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class ChestBlock extends class_2237 {
    public static final MapCodec<ChestBlock> CODEC = method_54094(ChestBlock::new);

    public ChestBlock(class_4970.class_2251 settings) { super(settings.shape(class_265.cuboid(1 / 16.0, 0, 1 / 16.0, 15 / 16.0, 14 / 16.0, 15 / 16.0))); }

    @Override protected MapCodec<ChestBlock> method_53969() { return CODEC; }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2595(pos, state); }

    /** Opening the chest shows what it holds (its loot is rolled on first read). */
    @Override protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.field_9236 || !(world.method_8321(pos) instanceof class_2595 chest)) return class_1269.field_5812;
        java.util.List<String> items = new java.util.ArrayList<>();
        for (int i = 0; i < chest.method_5439(); i++) if (!chest.method_5438(i).method_7960()) items.add(chest.method_5438(i).toString());
        System.out.println("[SCREEN] opened Chest: " + (items.isEmpty() ? "empty" : String.join(", ", items)));
        return class_1269.field_5812;
    }

    @Override protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
}
