// Stand-in for Minecraft 1.21.1 StructureWorldAccess; written for this project, not part of the mod.
package net.minecraft;

public interface class_5281 extends class_1922 {
    long method_8412();
    boolean method_37368(class_2338 pos);
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
    int method_8624(class_2902.class_2903 type, int x, int z);
    class_6880<class_1959> method_23753(class_2338 pos);
}
