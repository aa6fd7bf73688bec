// Stand-in for Minecraft 1.21.1 TestServer: a game-test world whose chunks stay loaded; written for this project, not part of the mod.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_6306 extends MinecraftServer {
    public class_6306() { super(0L, class_1934.field_9215, false, false); }
}
