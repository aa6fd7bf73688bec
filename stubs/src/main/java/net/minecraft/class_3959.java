// Stand-in for Minecraft 1.21.1 RaycastContext; written for this project, not part of the mod.
package net.minecraft;

public class class_3959 {
    final class_243 start, end;
    final class_3960 shapeType;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start; this.end = end; this.shapeType = shapeType;
    }

    public enum class_3960 { field_17558, field_17559 }

    public enum class_242 { field_1348, field_1347 }
}
