// Stand-in for Minecraft 1.21.1 GenerationStep; written for this project, not part of the mod.
package net.minecraft;

public class class_2893 {
    public enum class_2895 { field_13176, field_13179 }
}
