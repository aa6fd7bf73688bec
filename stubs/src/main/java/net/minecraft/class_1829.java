// Stand-in for Minecraft 1.21.1 SwordItem; written for this project, not part of the mod.
package net.minecraft;

public class class_1829 extends class_1792 {
    public class_1829(class_1834 material, class_1792.class_1793 settings) { super(settings.method_7895(material.durability)); }

    public static AttributeModifiersComponent method_57394(class_1834 material, int baseAttackDamage, float attackSpeed) {
        return new AttributeModifiersComponent(baseAttackDamage + material.attackDamage);
    }
}
