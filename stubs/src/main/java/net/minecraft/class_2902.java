// Stand-in for Minecraft 1.21.1 Heightmap; written for this project, not part of the mod.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13194, field_13202, field_13197, field_13203;

        /** Whether the state counts as the surface for this heightmap. */
        public boolean blocks(class_2680 state) {
            return switch (this) {
                case field_13194, field_13202 -> !state.method_26215();
                case field_13197 -> state.blocksMovement() || !state.method_26227().method_15769();
                case field_13203 -> (state.blocksMovement() || !state.method_26227().method_15769()) && !state.method_26164(class_3481.field_15503);
            };
        }
    }
}
