// Stand-in for Minecraft 1.21.1 PlayerAbilities; written for this project, not part of the mod.
package net.minecraft;

public class PlayerAbilities {
    public boolean field_7479;
}
