// Stand-in for Minecraft 1.21.1 ActionResult; written for this project, not part of the mod.
package net.minecraft;

public enum class_1269 {
    field_5812, field_21466, field_5811, field_5814;

    public boolean isAccepted() { return this == field_5812 || this == field_21466; }
}
