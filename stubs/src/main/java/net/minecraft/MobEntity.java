// Stand-in for Minecraft 1.21.1 MobEntity (with PathAwareEntity folded in); written for this project, not part of the mod.
package net.minecraft;

public abstract class MobEntity extends class_1309 {
    protected final GoalSelector field_6201 = new GoalSelector();
    protected int field_6194;
    private final EntityNavigation navigation = new EntityNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private boolean aiDisabled, persistent;

    protected MobEntity(class_1299<? extends MobEntity> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() { }
    public EntityNavigation method_5942() { return navigation; }
    public LookControl method_5988() { return lookControl; }
    public void method_5971() { persistent = true; }
    public boolean method_5974(double distanceSquared) { return true; }
    public void method_5977(boolean disabled) { aiDisabled = disabled; }
    protected class_3414 method_5994() { return null; }

    @Override public void method_5773() {
        super.method_5773();
        if (method_31481() || !method_5805()) return;
        if (!aiDisabled) navigation.tick();
        checkDespawn();
    }

    /** Hostile mobs leave a peaceful world; others that may despawn leave once no player is within 128 blocks. */
    private void checkDespawn() {
        if (method_37908().field_9236) return;
        if (this instanceof class_1588 && method_37908().method_8407() == class_1267.field_5801) { method_31472(); return; }
        class_1657 player = method_37908().method_18460(this, -1);
        if (!persistent && player != null && method_5974(method_5858(player)) && method_5858(player) > 128 * 128) method_31472();
    }

    /** Deals the attack-damage attribute to the target. */
    @Override public boolean method_6121(class_1297 target) {
        return target.method_5643(class_1282.mob(this), (float) getAttributeValue(class_5134.field_23721));
    }
}
