// Stand-in for Minecraft 1.21.1 ServerCommandSource; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player, int level) { this.server = server; this.player = player; this.level = level; }

    public MinecraftServer method_9211() { return server; }
    /**
     * Always the overworld in this stub, unlike Minecraft, where a source carries its own world.
     */
    public class_3218 getWorld() { return server.method_30002(); }
    @Override public boolean method_9259(int required) { return level >= required; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { System.out.println("[COMMAND] " + feedback.get().getString()); }
    public void sendError(String message) { System.out.println("[COMMAND ERROR] " + message); }
}
