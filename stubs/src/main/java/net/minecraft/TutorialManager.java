// Stand-in for Minecraft 1.21.1 TutorialManager (a headless client shows no tutorial); written for this project, not part of the mod.
package net.minecraft;

public class TutorialManager {
    public void method_4910(class_1157 step) { }
}
