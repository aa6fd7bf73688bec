// Stand-in for Minecraft 1.21.1 BlockEntity; written for this project, not part of the mod.
package net.minecraft;

public abstract class class_2586 {
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private final class_2591<?> type;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; field_11867 = pos; }

    /**
     * Does nothing here; Minecraft's markDirty flags the chunk for saving.
     */
    public void method_5431() { }
    public class_2338 method_11016() { return field_11867; }
    public class_1937 getWorld() { return field_11863; }
    public void method_11012() { }
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) { }
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) { }

    public final class_2487 method_38242(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        nbt.method_10582("id", class_7923.field_41181.method_10221(type).toString());
        nbt.method_10569("x", field_11867.method_10263());
        nbt.method_10569("y", field_11867.method_10264());
        nbt.method_10569("z", field_11867.method_10260());
        return nbt;
    }

    public static class_2586 method_11005(class_2338 pos, class_2680 state, class_2487 nbt, class_7225.class_7874 registries) {
        class_2591<?> type = class_7923.field_41181.method_10223(class_2960.parse(nbt.method_10558("id")));
        if (type == null) return null;
        // Exceptions from instantiating or reading propagate here; Minecraft catches them, logs
        // and returns null.
        class_2586 entity = type.instantiate(pos, state);
        entity.method_11014(nbt, registries);
        return entity;
    }
}
