// Stand-in for Minecraft 1.21.1 PlayerEntity; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final PlayerInventory inventory = new PlayerInventory();
    private final PlayerAbilities abilities = new PlayerAbilities();
    private final ItemCooldownManager cooldowns = new ItemCooldownManager();
    int sleepTimer;

    protected class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.profile = profile;
        setUuid(profile.getId());
    }

    @Override protected class_5132.class_5133 defaultAttributes() {
        return new class_5132.class_5133().method_26868(class_5134.field_23721, 1).method_26868(class_5134.field_23719, 0.1);
    }

    /**
     * Every pose gets the standing size here, unlike Minecraft, where a player's box shrinks when
     * crouching, swimming or sleeping.
     */
    @Override public class_4048 method_55694(class_4050 pose) { return class_4048.method_18384(0.6F, 1.8F).method_55685(1.62F); }

    public abstract boolean method_7337();
    @Override public abstract boolean method_7325();

    public GameProfile getGameProfile() { return profile; }
    @Override public String getName() { return profile.getName(); }
    public PlayerInventory method_31548() { return inventory; }
    public PlayerAbilities method_31549() { return abilities; }
    public ItemCooldownManager method_7357() { return cooldowns; }
    public boolean method_7270(class_1799 stack) { return inventory.insertStack(stack); }
    public void method_7353(class_2561 message, boolean overlay) { }
    public void method_7355() { }
    /**
     * Both flags are ignored here, so the sleep timer only resets at the next tick, unlike
     * Minecraft, which sets it at once from the first flag.
     */
    public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) { wakeUp(); }

    @Override public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? inventory.getMainHandStack() : inventory.method_5438(PlayerInventory.OFF_HAND); }
    @Override public void method_6122(class_1268 hand, class_1799 stack) { inventory.setStack(hand == class_1268.field_5808 ? inventory.selectedSlot : PlayerInventory.OFF_HAND, stack); }

    @Override public void method_5773() { super.method_5773(); cooldowns.update(); sleepTimer = method_6113() ? Math.min(sleepTimer + 1, 100) : 0; }

    /** A melee hit with the main hand: 1 plus the held item's attack damage. */
    public void attack(class_1297 target) { target.method_5643(class_1282.player(this), (float) (getAttributeValue(class_5134.field_23721) + method_6047().getItem().attackDamage())); }

    @Override protected class_3414 method_6011(class_1282 source) { return class_3414.of(class_2960.parse("entity.player.hurt")); }
    @Override protected class_3414 method_6002() { return class_3414.of(class_2960.parse("entity.player.death")); }
}
