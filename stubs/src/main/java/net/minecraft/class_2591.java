// Stand-in for Minecraft 1.21.1 BlockEntityType; written for this project, not part of the mod.
package net.minecraft;

public class class_2591<T extends class_2586> {
    private final BlockEntityFactory<? extends T> factory;
    private class_2591(BlockEntityFactory<? extends T> factory) { this.factory = factory; }

    public T instantiate(class_2338 pos, class_2680 state) { return factory.create(pos, state); }

    @FunctionalInterface
    public interface BlockEntityFactory<T extends class_2586> { T create(class_2338 pos, class_2680 state); }

    public static final class class_2592<T extends class_2586> {
        private final BlockEntityFactory<? extends T> factory;
        private class_2592(BlockEntityFactory<? extends T> factory) { this.factory = factory; }

        /**
         * The blocks are dropped in this stub, unlike Minecraft, whose builder keeps them as the
         * blocks the type supports.
         */
        public static <T extends class_2586> class_2592<T> method_20528(BlockEntityFactory<? extends T> factory, class_2248... blocks) { return new class_2592<>(factory); }
        public class_2591<T> build() { return new class_2591<>(factory); }
    }
}
