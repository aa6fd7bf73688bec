// Stand-in for Minecraft 1.21.1 EntityRenderer; written for this project, not part of the mod.
package net.minecraft;

public abstract class EntityRenderer<T extends class_1297> {
    protected float field_4673;

    protected EntityRenderer(class_5617.class_5618 context) { }

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { }
    public abstract class_2960 getTexture(T entity);
}
