// Stand-in for Minecraft 1.21.1 MinecraftServer: one overworld, players, commands, resources, ticked by its host; written for this project, not part of the mod.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.PlayerManager;
import net.minecraft.RecipeManager;
import net.minecraft.ServerAdvancementLoader;
import net.minecraft.class_1267;
import net.minecraft.class_1934;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public abstract class MinecraftServer implements Executor {
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final class_3218 overworld;
    private final PlayerManager playerManager = new PlayerManager(this);
    private final ServerAdvancementLoader advancements = new ServerAdvancementLoader();
    private final RecipeManager recipes = new RecipeManager();
    private final class_2170 commands;
    private final class_1934 defaultGameMode;
    private class_1267 difficulty = class_1267.field_5802;
    private int ticks;

    protected MinecraftServer(long seed, class_1934 defaultGameMode, boolean decorate, boolean unloadChunks) {
        this.defaultGameMode = defaultGameMode;
        overworld = new class_3218(this, seed, decorate, unloadChunks);
        commands = new class_2170();
    }

    public class_3218 method_30002() { return overworld; }
    public PlayerManager method_3760() { return playerManager; }
    public ServerAdvancementLoader method_3851() { return advancements; }
    public RecipeManager getRecipeManager() { return recipes; }
    public class_2170 getCommandManager() { return commands; }
    public class_1934 getDefaultGameMode() { return defaultGameMode; }
    public class_1267 getDifficulty() { return difficulty; }
    /**
     * Ignores the forced flag and always stores the value; the game keeps a locked difficulty
     * unless forced.
     */
    public void method_3776(class_1267 difficulty, boolean forced) { this.difficulty = difficulty; }
    public int method_3780() { return ticks; }
    public boolean method_3816() { return false; }
    public boolean method_18854() { return Thread.currentThread() == thread; }
    public int getPermissionLevel(class_3222 player) { return 0; }

    /**
     * Always queues the task, even on the server thread, where the game runs it at once.
     */
    @Override public void execute(Runnable task) { tasks.add(task); }

    public void broadcast(class_2561 message) { System.out.println("[CHAT] " + message.getString()); }

    /** One tick: queued tasks, the world, then END_SERVER_TICK. */
    public void tick() {
        // Never fires START_SERVER_TICK, which Fabric raises before each game tick.
        ticks++;
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
