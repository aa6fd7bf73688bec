// Stand-in for Minecraft 1.21.1 LivingEntity; written for this project, not part of the mod.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private final Set<class_6880<?>> statusEffects = new HashSet<>();
    private float health;
    private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;
    private class_1799 activeItem = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private int useTimeLeft;
    protected int deathTime;
    private class_2338 sleepingPos;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 registered = DefaultAttributeRegistry.REGISTRY.get(type);
        attributes = registered != null ? registered : defaultAttributes().build();
        health = method_6063();
    }

    protected class_5132.class_5133 defaultAttributes() { return new class_5132.class_5133(); }

    @Override protected void method_5693(class_2945.class_9222 builder) { }
    @Override protected class_4048 getDimensions(class_4050 pose) { return method_55694(pose); }
    public class_4048 method_55694(class_4050 pose) { return getType().getDimensions(); }

    public double getAttributeValue(class_6880<EntityAttribute> attribute) { return attributes.getValue(attribute); }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.clamp(health, 0, method_6063()); }
    public float method_6063() { return (float) getAttributeValue(class_5134.field_23716); }
    @Override public boolean method_5805() { return !method_31481() && health > 0; }
    /**
     * No method here adds to this set, so every check answers false, unlike Minecraft, where
     * effects can be applied and then found.
     */
    public boolean method_6059(class_6880<?> effect) { return statusEffects.contains(effect); }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
    public void method_6122(class_1268 hand, class_1799 stack) { if (hand == class_1268.field_5808) mainHand = stack; else offHand = stack; }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    public boolean isUsingItem() { return !activeItem.method_7960(); }
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || isUsingItem()) return;
        activeItem = stack;
        activeHand = hand;
        useTimeLeft = stack.getItem().method_7881(stack, this);
    }

    public void method_6075() {
        if (isUsingItem()) activeItem.getItem().onStoppedUsing(activeItem, method_37908(), this, useTimeLeft);
        activeItem = class_1799.field_8037;
    }

    private void tickActiveItem() {
        if (!isUsingItem()) return;
        if (method_5998(activeHand) != activeItem) { activeItem = class_1799.field_8037; return; }
        activeItem.getItem().method_7852(method_37908(), this, activeItem, useTimeLeft);
        // When the use time runs out, the item is only cleared here, unlike Minecraft, which
        // finishes using it first, for example eating food.
        if (--useTimeLeft <= 0) activeItem = class_1799.field_8037;
    }

    @Override public void method_5773() {
        super.method_5773();
        if (health <= 0 && ++deathTime >= 20 && !(this instanceof class_1657)) method_31472();
        tickActiveItem();
    }

    /** Whether a collider raycast from eye to eye reaches the other entity, within 128 blocks. */
    public boolean method_6057(class_1297 other) {
        if (other.method_37908() != method_37908() || other.method_33571().squaredDistanceTo(method_33571()) > 128 * 128) return false;
        return method_37908().method_17742(new class_3959(method_33571(), other.method_33571(), class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this)).method_17783() == class_239.class_240.field_1333;
    }

    @Override public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || !method_5805()) return false;
        if (this instanceof class_1657 player && (player.method_7337() || player.method_7325())) return false;
        // The full amount is taken at once here, with no armor reduction, knockback or
        // invulnerability ticks between hits, unlike Minecraft.
        health = Math.max(0, health - amount);
        class_3414 hurt = method_6011(source);
        if (hurt != null) playSound(hurt);
        if (health <= 0) method_6078(source);
        return true;
    }

    /**
     * Only the death sound happens here, unlike Minecraft, where dying also drops the entity's
     * loot.
     */
    public void method_6078(class_1282 source) {
        class_3414 death = method_6002();
        if (death != null) playSound(death);
    }

    protected void playSound(class_3414 sound) { method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), sound, class_3419.field_15251, 1, 1); }
    protected class_3414 method_6011(class_1282 source) { return class_3414.of(class_2960.parse("entity.generic.hurt")); }
    protected class_3414 method_6002() { return class_3414.of(class_2960.parse("entity.generic.death")); }
    public boolean method_6121(class_1297 target) { return false; }

    public boolean method_6113() { return sleepingPos != null; }
    public void method_18403(class_2338 pos) { sleepingPos = pos; setPos(pos.method_10263() + 0.5, pos.method_10264() + 0.6875, pos.method_10260() + 0.5); }
    public void wakeUp() { sleepingPos = null; }

    @Override public void method_5652(class_2487 nbt) { nbt.method_10549("Health", health); }
    @Override public void method_5749(class_2487 nbt) { if (nbt.method_10545("Health")) health = (float) nbt.method_10574("Health"); }
}
