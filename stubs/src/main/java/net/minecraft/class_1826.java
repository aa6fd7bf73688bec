// Stand-in for Minecraft 1.21.1 SpawnEggItem: spawns its entity on the clicked face; written for this project, not part of the mod.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<? extends MobEntity> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) { super(settings); this.type = type; }

    @Override public class_1269 useOnBlock(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!(world instanceof class_3218 server)) return class_1269.field_5812;
        class_2338 pos = hit.method_17777();
        if (!world.method_8320(pos).getCollisionShape(world, pos).isEmpty()) pos = pos.offset(hit.getSide());
        class_1297 entity = type.method_5883(server);
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, server.field_9229.method_43057() * 360.0F, 0.0F);
        server.method_8649(entity);
        player.method_5998(hand).method_57008(1, player);
        return class_1269.field_21466;
    }
}
