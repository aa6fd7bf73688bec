// Stand-in for Minecraft 1.21.1 BlockItem: places its block on the clicked face; written for this project, not part of the mod.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    public class_2248 getBlock() { return block; }

    @Override public class_1269 useOnBlock(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
        class_2338 pos = hit.method_17777();
        if (!world.method_8320(pos).method_45474()) pos = pos.offset(hit.getSide());
        // Only replaceability is checked, not entities in the space, and a client world fails
        // here, unlike Minecraft, where the client reports success.
        if (!world.method_8320(pos).method_45474() || world.field_9236) return class_1269.field_5814;
        class_1799 stack = player.method_5998(hand);
        class_2680 state = block.getPlacementState(player, pos);
        world.method_8652(pos, state, 11);
        block.method_9567(world, pos, state, player, stack);
        world.playSound(class_2960.parse("block." + block.settings.sounds.name + ".place"), class_243.method_24953(pos));
        stack.method_57008(1, player);
        return class_1269.field_5812;
    }

    @Override public String getTranslationKey() {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return "block." + id.method_12836() + "." + id.getPath();
    }
}
