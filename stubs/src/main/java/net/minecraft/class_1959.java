// Stand-in for Minecraft 1.21.1 Biome; written for this project, not part of the mod.
package net.minecraft;

import java.util.Set;

public final class class_1959 {
    /** The one biome the flat world has: plains, an overworld biome. */
    public static final class_6880<class_1959> PLAINS = class_6880.of(class_1972.PLAINS, new class_1959(), Set.of(class_6908.IS_OVERWORLD));
}
