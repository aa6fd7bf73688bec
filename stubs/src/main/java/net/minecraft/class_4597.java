// Stand-in for Minecraft 1.21.1 VertexConsumerProvider (the frame keeps no vertices); written for this project, not part of the mod.
package net.minecraft;

public interface class_4597 {
    class_4597 IMMEDIATE = new class_4597() { };
}
