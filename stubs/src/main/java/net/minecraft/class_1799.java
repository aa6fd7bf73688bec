// Stand-in for Minecraft 1.21.1 ItemStack: item, count, damage and data components; written for this project, not part of the mod.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);
    private final class_1792 item;
    private int count, damage;
    private final Map<ComponentType<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    public class_1792 getItem() { return isEmpty() ? class_1802.AIR : item; }
    public boolean method_7960() { return isEmpty(); }
    private boolean isEmpty() { return item == class_1802.AIR || count <= 0; }
    public boolean method_31574(class_1792 other) { return getItem() == other; }
    public int method_7947() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void decrement(int n) { count -= n; }
    public void increment(int n) { count += n; }
    public int getMaxCount() { return item.getMaxCount(); }

    public int method_7919() { return damage; }
    public void method_7974(int damage) { this.damage = Math.clamp(damage, 0, Math.max(0, method_7936())); }
    public int method_7936() { return item.getMaxDamage(); }

    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 player && player.method_7337())) decrement(amount);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(ComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T method_57825(ComponentType<? extends T> type, T fallback) { T value = method_57824(type); return value != null ? value : fallback; }
    @SuppressWarnings("unchecked")
    public <T> T method_57379(ComponentType<? super T> type, T value) { return (T) components.put(type, value); }
    @SuppressWarnings("unchecked")
    public <T> T method_57381(ComponentType<? extends T> type) { return (T) components.remove(type); }

    /**
     * A copy of an empty stack is a new object in this stub, unlike Minecraft, where copying an
     * empty stack returns the shared empty stack.
     */
    public class_1799 copy() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public static boolean areItemsAndComponentsEqual(class_1799 a, class_1799 b) {
        return a.getItem() == b.getItem() && a.damage == b.damage && a.components.equals(b.components);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_2520 method_57358(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487(), saved = new class_2487();
        nbt.method_10582("id", item.toString());
        nbt.method_10569("count", count);
        if (damage > 0) saved.method_10569("minecraft:damage", damage);
        components.forEach((type, value) -> { if (type.encoder() != null) saved.put(type.toString(), (class_2520) ((ComponentType) type).encoder().apply(value)); });
        if (!saved.method_33133()) nbt.put("components", saved);
        return nbt;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 element) {
        if (!(element instanceof class_2487 nbt)) return Optional.empty();
        class_1792 item = class_7923.field_41178.method_10223(class_2960.parse(nbt.method_10558("id")));
        if (item == null) return Optional.empty();
        class_1799 stack = new class_1799(item, Math.max(1, nbt.method_10550("count")));
        class_2487 saved = nbt.getCompound("components");
        stack.damage = saved.method_10550("minecraft:damage");
        for (ComponentType type : class_9334.ALL)
            if (type.decoder() != null && saved.method_10545(type.toString())) stack.components.put(type, type.decoder().apply(saved.getCompound(type.toString())));
        return Optional.of(stack);
    }

    /** A written book shows its title; other items their translated name. */
    public String getName() {
        // No custom name is checked in this stub, unlike Minecraft, where a custom name component
        // takes priority over the book title and item name.
        class_9302 book = method_57824(class_9334.field_49606);
        return book != null ? book.comp_2419().comp_2369() : Language.get(getItem().getTranslationKey());
    }
    @Override public String toString() { return method_7947() + " " + getItem(); }
}
