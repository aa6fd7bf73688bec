// Stand-in for Minecraft 1.21.1 IntegratedServer: the single-player server, run in step with the client; written for this project, not part of the mod.
package net.minecraft.server;

import net.minecraft.class_1940;
import net.minecraft.class_3222;

public class IntegratedServer extends MinecraftServer {
    private final class_1940 levelInfo;

    public IntegratedServer(class_1940 levelInfo, long seed) {
        super(seed, levelInfo.gameMode(), true, true);
        this.levelInfo = levelInfo;
        method_3776(levelInfo.difficulty(), false);
    }

    /** With cheats allowed the host is an operator. */
    @Override public int getPermissionLevel(class_3222 player) { return levelInfo.allowCommands() ? 4 : 0; }
}
