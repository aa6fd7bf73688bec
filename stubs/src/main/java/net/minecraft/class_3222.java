// Stand-in for Minecraft 1.21.1 ServerPlayerEntity; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final PlayerAdvancementTracker advancements = new PlayerAdvancementTracker(this);
    private class_1934 gameMode;
    public class_2535 connection;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile, SyncedClientOptions options) {
        super(world, profile);
        this.server = server;
        gameMode = server.getDefaultGameMode();
    }

    @Override public boolean method_7337() { return gameMode == class_1934.field_9220; }
    @Override public boolean method_7325() { return gameMode == class_1934.field_9219; }

    public boolean method_7336(class_1934 mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        if (mode != class_1934.field_9220 && mode != class_1934.field_9219) method_31549().field_7479 = false;
        return true;
    }

    public PlayerAdvancementTracker method_14236() { return advancements; }
    public class_3218 method_51469() { return (class_3218) method_37908(); }
    /**
     * The world argument is ignored and the player only moves within its current world, unlike the
     * game, which can move the player into a different world.
     */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) { method_5808(x, y, z, yaw, pitch); }

    /**
     * Prints to standard output rather than sending the message to the player's client.
     */
    @Override public void method_7353(class_2561 message, boolean overlay) { System.out.println((overlay ? "[ACTION BAR] " : "[CHAT] ") + message.getString()); }

    @Override public void method_6078(class_1282 source) {
        super.method_6078(source);
        class_1297 attacker = source.method_5529();
        server.broadcast(class_2561.method_43470(getName() + (attacker != null ? " was slain by " + attacker.getName() : " died")));
    }

    /** Back to full health at the world spawn, as the respawn button does. */
    public void respawn() {
        method_6033(method_6063());
        deathTime = 0;
        method_6075();
        method_5808(0.5, method_37908().method_8624(class_2902.class_2903.field_13197, 0, 0), 0.5, 0, 0);
        System.out.println("[CHAT] " + getName() + " respawned");
    }

    public class_2168 getCommandSource() { return new class_2168(server, this, server.getPermissionLevel(this)); }
}
