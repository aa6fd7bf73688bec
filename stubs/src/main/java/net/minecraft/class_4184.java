// Stand-in for Minecraft 1.21.1 Camera; written for this project, not part of the mod.
package net.minecraft;

public class class_4184 {
    private final class_1297 focused;

    public class_4184(class_1297 focused) { this.focused = focused; }

    public class_1297 method_19331() { return focused; }

    public class_5636 method_19334() {
        class_243 eye = focused.method_33571();
        return focused.method_37908().method_8316(class_2338.ofFloored(eye.field_1352, eye.field_1351, eye.field_1350)).method_15769() ? class_5636.field_27888 : class_5636.field_27886;
    }
}
