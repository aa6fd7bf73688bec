// Stand-in for Minecraft 1.21.1 PlayerManager; written for this project, not part of the mod.
package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class PlayerManager {
    private final MinecraftServer server;

    public PlayerManager(MinecraftServer server) { this.server = server; }

    public void method_14570(class_2535 connection, class_3222 player, class_8792 clientData) {
        player.connection = connection;
        player.method_37908().method_8649(player);
        server.broadcast(class_2561.method_43470(player.getName() + " joined the game"));
    }

    /** Logs the player out. The stand-in's player list is the world's players, so leaving the world leaves the list. */
    public void method_14611(class_3222 player) { player.method_31472(); }

    public List<class_3222> method_14571() { return server.method_30002().method_18456(); }
}
