// Stand-in for Minecraft 1.21.1 BlockState; written for this project, not part of the mod.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_2680 {
    private final class_2248 block;
    private final Map<Property<?>, Comparable<?>> values;
    private final class_2689<?, ?> manager;

    class_2680(class_2248 block, Map<Property<?>, Comparable<?>> values, class_2689<?, ?> manager) { this.block = block; this.values = values; this.manager = manager; }

    public class_2248 method_26204() { return block; }
    public Map<Property<?>, Comparable<?>> getEntries() { return values; }
    public boolean contains(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        class_2680 state = manager.get(copy);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        return state;
    }

    public boolean method_27852(class_2248 other) { return block == other; }
    public boolean method_26164(TagKey tag) { return block.tags.contains(tag); }
    public boolean method_26215() { return block.settings.air; }
    public boolean method_45474() { return block.settings.replaceable; }
    /**
     * Read from the block's settings, so every state of a block gives the same fluid in this stub,
     * unlike Minecraft, which asks the block for each state (a waterlogged state holds water).
     */
    public FluidState method_26227() { return block.settings.fluid; }
    public boolean method_31709() { return block instanceof BlockEntityProvider; }
    public boolean blocksMovement() { return block.settings.collidable; }
    public int getLuminance() { return block.settings.luminance.applyAsInt(this); }
    public class_2680 method_26186(class_2470 rotation) { return block.method_9598(this, rotation); }
    public class_265 getOutlineShape(class_1922 world, class_2338 pos) { return block.method_9530(this, world, pos, class_3726.method_16194()); }
    public class_265 getCollisionShape(class_1922 world, class_2338 pos) { return block.settings.collidable ? getOutlineShape(world, pos) : class_265.EMPTY; }
    public boolean method_26212(class_1922 world, class_2338 pos) { return block.settings.opaque && getCollisionShape(world, pos).isFullCube(); }

    public class_9062 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
        return block.method_55765(stack, this, world, hit.method_17777(), player, hand, hit);
    }

    public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) { return block.method_55766(this, world, hit.method_17777(), player, hit); }

    @Override public String toString() {
        String id = String.valueOf(class_7923.field_41175.method_10221(block));
        return values.isEmpty() ? "Block{" + id + "}" : "Block{" + id + "}" + values.entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]"));
    }
}
