// Stand-in for Minecraft 1.21.1 EntityType; written for this project, not part of the mod.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1452> field_6093 = register("pig", class_1300.method_5903(class_1452::new, class_1311.field_6294).method_17687(0.9F, 0.9F));
    public static final class_1299<class_1542> ITEM = register("item", class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25F, 0.25F));
    public static final class_1299<class_1657> PLAYER = register("player", class_1300.<class_1657>method_5903((type, world) -> null, class_1311.field_17715).method_17687(0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final class_4048 dimensions;

    private class_1299(EntityFactory<T> factory, class_4048 dimensions) { this.factory = factory; this.dimensions = dimensions; }

    private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) { return class_2378.method_10230(class_7923.field_41177, class_2960.parse(id), builder.build()); }

    public T method_5883(class_1937 world) { return factory.create(this, world); }
    public class_4048 getDimensions() { return dimensions; }
    @Override public String toString() { return String.valueOf(class_7923.field_41177.method_10221(this)); }

    @FunctionalInterface
    public interface EntityFactory<T extends class_1297> { T create(class_1299<T> type, class_1937 world); }

    public static class class_1300<T extends class_1297> {
        private final EntityFactory<T> factory;
        private class_4048 dimensions = class_4048.method_18384(0.6F, 1.8F);

        private class_1300(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The spawn group argument is ignored, unlike Minecraft, which stores it on the built
         * type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(EntityFactory<T> factory, class_1311 group) { return new class_1300<>(factory); }
        public class_1300<T> method_17687(float width, float height) { dimensions = class_4048.method_18384(width, height); return this; }
        /**
         * These two setters and the one below it ignore their value and just return the builder,
         * unlike Minecraft, which keeps the tracking settings on the built type.
         */
        public class_1300<T> method_27299(int range) { return this; }
        public class_1300<T> method_27300(int interval) { return this; }
        public class_1299<T> build() { return new class_1299<>(factory, dimensions); }
    }
}
