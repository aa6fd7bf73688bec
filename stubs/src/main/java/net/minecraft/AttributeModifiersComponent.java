// Stand-in for Minecraft 1.21.1 AttributeModifiersComponent, reduced to the attack damage it adds; written for this project, not part of the mod.
package net.minecraft;

public record AttributeModifiersComponent(double attackDamage) { }
