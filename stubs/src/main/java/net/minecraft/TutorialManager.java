// Stand-in for Minecraft 1.21.1 TutorialManager; written for this project, not part of the mod.
package net.minecraft;

public class TutorialManager {
    private class_1157 step = class_1157.field_5650;

    public void method_4910(class_1157 step) { this.step = step; }
    public class_1157 getStep() { return step; }
}
