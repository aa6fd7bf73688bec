// Stand-in for Minecraft 1.21.1 ToolMaterials; written for this project, not part of the mod.
package net.minecraft;

public enum class_1834 {
    field_8923(250, 2.0F);

    public final int durability;
    public final float attackDamage;

    class_1834(int durability, float attackDamage) { this.durability = durability; this.attackDamage = attackDamage; }
}
