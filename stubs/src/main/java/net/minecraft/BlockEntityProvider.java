// Stand-in for Minecraft 1.21.1 BlockEntityProvider; written for this project, not part of the mod.
package net.minecraft;

public interface BlockEntityProvider {
    class_2586 method_10123(class_2338 pos, class_2680 state);
}
