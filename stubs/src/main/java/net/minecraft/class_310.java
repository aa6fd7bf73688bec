// Stand-in for Minecraft 1.21.1 MinecraftClient: a headless client that ticks the integrated server in step with itself,
// takes one line of input at a time (what a player's keyboard and mouse would do) and draws each frame into an image;
// written for this project, not part of the mod.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.server.IntegratedServer;

public class class_310 implements Executor {
    private static class_310 instance;
    public class_638 field_1687;
    public class_1657 field_1724;
    public class_437 field_1755;
    public final GameOptions field_1690 = new GameOptions();
    public final File field_1697;
    public final TextRenderer field_1772 = new TextRenderer();
    private final SoundManager sounds = new SoundManager();
    private final Framebuffer framebuffer = new Framebuffer(854, 480);
    private final TutorialManager tutorial = new TutorialManager();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Map<class_1299<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private IntegratedServer server;
    private boolean running = true;
    private int ticks, deadTicks, frames, fps, mouseX, mouseY;
    private long fpsSecond = System.currentTimeMillis();

    public class_310(File runDirectory) {
        instance = this;
        field_1697 = runDirectory;
        method_1507(new class_442());
    }

    public static class_310 method_1551() { return instance; }
    public SoundManager method_1483() { return sounds; }
    public Framebuffer method_1522() { return framebuffer; }
    public IntegratedServer method_1576() { return server; }
    public TutorialManager method_1577() { return tutorial; }
    public IntegratedServerLoader method_41735() { return new IntegratedServerLoader(this); }
    public Object method_18506() { return null; }
    public boolean method_53466() { return ticks > 0; }
    public int method_47599() { return fps; }
    public boolean method_1493() { return field_1755 != null && field_1755.method_25421(); }
    public boolean isRunning() { return running; }
    public void method_1592() { running = false; }
    @Override public void execute(Runnable task) { tasks.add(task); }

    /** The largest scale up to the option (0: no limit) at which the window stays at least 320x240 scaled pixels. */
    private int guiScale() {
        int option = field_1690.method_42474().getValue(), scale = 1;
        while (scale != option && framebuffer.field_1482 / (scale + 1) >= 320 && framebuffer.field_1481 / (scale + 1) >= 240) scale++;
        return scale;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) return;
        screen.init(this, framebuffer.field_1482 / guiScale(), framebuffer.field_1481 / guiScale());
        System.out.println("[SCREEN] opened " + screen.getTitle().getString());
    }

    /** Starts a new world on an integrated server and joins it, as choosing Singleplayer does. */
    public void startIntegratedServer(String name, class_1940 levelInfo, long seed) {
        server = new IntegratedServer(levelInfo, seed);
        class_3218 world = server.method_30002();
        class_3222 player = new class_3222(server, world, new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player"), SyncedClientOptions.createDefault());
        player.method_5808(0.5, world.method_8624(class_2902.class_2903.field_13197, 0, 0), 0.5, 0, 0);
        class_2535 connection = new class_2535(class_2598.field_11942);
        connection.client = this;
        System.out.println("[SERVER] Starting integrated server for world " + name + " (seed " + seed + ", " + levelInfo.gameMode().name + ")");
        server.method_3760().method_14570(connection, player, class_8792.method_53824(player.getGameProfile(), false));
        world.store().updateChunks();
        field_1687 = new class_638(world);
        field_1724 = player;
        method_1507(null);
    }

    public void stop() {
        // The network handler passed is null in this stub, unlike Fabric, which passes the
        // client's play network handler.
        if (field_1687 != null) ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, this);
        field_1687 = null;
        field_1724 = null;
        System.out.println("[CLIENT] Stopping!");
    }

    /** One client tick: queued tasks, the integrated server, the client tick event, sounds, then a frame. */
    public void tick() {
        ticks++;
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (server != null) server.tick();
        // A dead player respawns by itself after 20 ticks in this stub, unlike Minecraft, which
        // waits on the death screen until the player chooses Respawn.
        if (field_1724 instanceof class_3222 player && !player.method_5805() && ++deadTicks >= 20) { deadTicks = 0; player.respawn(); }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        sounds.tick();
        render();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void render() {
        class_332 context = new class_332(framebuffer.image, guiScale(), field_1772);
        if (field_1687 != null && field_1724 != null) {
            float viewDistance = field_1690.method_42503().getValue() * 16;
            class_758.method_3211(new class_4184(field_1724), class_758.class_4596.field_20946, viewDistance, false, 1.0F);
            long time = Math.floorMod(field_1687.method_8532(), 24000L);
            int sky = time < 13000 || time >= 23000 ? 0xFF78A7FF : 0xFF0B0E1A;
            float haze = 1 - Math.clamp(com.mojang.blaze3d.systems.RenderSystem.getShaderFogEnd() / viewDistance, 0, 1);
            context.method_25294(0, 0, context.method_51421(), context.method_51443(), blend(sky, 0xFF8A8F99, haze));
            for (class_1297 entity : field_1687.entities()) {
                var factory = EntityRendererRegistry.get(entity.getType());
                if (factory == null || entity.method_5858(field_1724) > 64 * 64) continue;
                EntityRenderer renderer = renderers.computeIfAbsent(entity.getType(), type -> factory.create(new class_5617.class_5618()));
                renderer.method_3936(entity, entity.method_36454(), 1.0F, new class_4587(), class_4597.IMMEDIATE, 0xF000F0);
            }
            HudRenderCallback.EVENT.invoker().onHudRender(context, class_9779.FRAME);
        }
        if (field_1755 != null) field_1755.method_25394(context, mouseX, mouseY, 1.0F);
        frames++;
        if (System.currentTimeMillis() - fpsSecond >= 1000) { fps = frames; frames = 0; fpsSecond = System.currentTimeMillis(); }
    }

    private static int blend(int a, int b, float t) {
        int r = Math.round((a >> 16 & 255) * (1 - t) + (b >> 16 & 255) * t), g = Math.round((a >> 8 & 255) * (1 - t) + (b >> 8 & 255) * t);
        return 0xFF000000 | r << 16 | g << 8 | Math.round((a & 255) * (1 - t) + (b & 255) * t);
    }

    /**
     * One line of player input: chat, a /command, "use", "release", "attack", "look YAW PITCH", "sneak on|off", "sprint on|off",
     * "slot N", "inventory", "screenshot", or on the open screen "click X Y", "scroll N" and "close".
     * Returns false when the line is not an input this client knows.
     */
    public boolean input(String line) {
        if (!(field_1724 instanceof class_3222 player)) { System.out.println("[CLIENT] Not in a world: " + line); return true; }
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "use" -> use(player);
            case "release" -> player.method_6075();
            case "attack" -> attack(player);
            case "look" -> { player.method_36456(Float.parseFloat(words[1])); player.method_36457(Float.parseFloat(words[2])); player.method_5847(player.method_36454()); }
            case "sneak" -> player.setSneaking(words[1].equals("on"));
            case "sprint" -> player.setSprinting(words[1].equals("on"));
            // Only creative players get a screen in this stub, unlike Minecraft, which opens the
            // survival inventory screen for other players.
            case "inventory" -> { if (player.method_7337()) method_1507(new class_481(player, field_1687.method_45162(), false)); }
            case "screenshot" -> class_318.saveScreenshot(field_1697, framebuffer, text -> System.out.println("[CHAT] " + text.getString()));
            case "click" -> {
                mouseX = Integer.parseInt(words[1]); mouseY = Integer.parseInt(words[2]);
                if (field_1755 != null) field_1755.mouseClicked(mouseX, mouseY, 0);
            }
            case "scroll" -> { if (field_1755 != null) field_1755.method_25401(mouseX, mouseY, 0, Double.parseDouble(words[1])); }
            case "close" -> { if (field_1755 != null) field_1755.method_25419(); }
            case "slot" -> player.method_31548().selectedSlot = Math.clamp(Integer.parseInt(words[1]) - 1, 0, 8);
            default -> {
                if (line.startsWith("/")) server.getCommandManager().execute(player.getCommandSource(), line);
                else if (!line.isBlank()) server.broadcast(class_2561.method_43470("<" + player.getName() + "> " + line));
            }
        }
        return true;
    }

    private class_3965 raycastBlock(class_3222 player, double reach) {
        class_243 eye = player.method_33571();
        return player.method_37908().method_17742(new class_3959(eye, eye.method_1019(player.method_5828(1).method_1021(reach)), class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player));
    }

    /** Right click: the block in reach (callback, block use with the item, plain use, item on block), else the item in hand. */
    private void use(class_3222 player) {
        if (player.isUsingItem()) return;
        class_3218 world = player.method_51469();
        class_3965 hit = raycastBlock(player, player.method_7337() ? 5 : 4.5);
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = player.method_5998(hand);
            if (hit.method_17783() == class_239.class_240.field_1332) {
                class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
                if (result == class_1269.field_5811 && !(player.method_5715() && !(player.method_6047().method_7960() && player.method_6079().method_7960()))) {
                    class_2680 state = world.method_8320(hit.method_17777());
                    class_9062 withItem = state.method_55780(stack, world, player, hand, hit);
                    result = withItem == class_9062.field_47731 && hand == class_1268.field_5808 ? state.onUse(world, player, hit) : withItem.toActionResult();
                }
                if (!result.isAccepted() && !stack.method_7960() && !player.method_7357().isCoolingDown(stack.getItem())) result = stack.getItem().useOnBlock(world, player, hand, hit);
                if (result.isAccepted()) return;
            }
            if (stack.method_7960()) continue;
            if (UseItemCallback.EVENT.invoker().interact(player, field_1687, hand).getResult() != class_1269.field_5811) return;
            if (player.method_7357().isCoolingDown(stack.getItem())) return;
            class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(player, world, hand);
            if (result.getResult() == class_1269.field_5811) result = stack.getItem().method_7836(world, player, hand);
            // An empty result leaves the old stack in hand in this stub, unlike Minecraft, which
            // sets the hand to the empty stack when the use returns an empty one.
            if (result.getValue() != stack && !result.getValue().method_7960()) player.method_6122(hand, result.getValue());
            if (result.getResult().isAccepted()) return;
        }
    }

    /** Left click: hit the entity under the crosshair, else break the block in reach. */
    private void attack(class_3222 player) {
        class_3218 world = player.method_51469();
        class_243 eye = player.method_33571(), end = eye.method_1019(player.method_5828(1).method_1021(3));
        class_3965 block = raycastBlock(player, player.method_7337() ? 5 : 4.5);
        double limit = block.method_17783() == class_239.class_240.field_1333 ? 1 : block.method_17784().method_1020(eye).length() / 3;
        class_1297 target = null;
        for (class_1297 entity : world.entities()) {
            // The crosshair targets living entities only: a dropped item can't be hit.
            double t = entity == player || !(entity instanceof class_1309) || !entity.method_5805() ? -1 : entity.method_5829().raycast(eye, end);
            if (t >= 0 && t < limit) { limit = t; target = entity; }
        }
        if (target != null) { player.attack(target); return; }
        if (block.method_17783() == class_239.class_240.field_1333) return;
        class_2338 pos = block.method_17777();
        class_2680 state = world.method_8320(pos);
        class_2586 entity = world.method_8321(pos);
        // One attack removes the block at once in this stub, unlike Minecraft survival, where
        // breaking progresses over the ticks the attack is held. Fabric's
        // PlayerBlockBreakEvents.BEFORE is also not fired here, so nothing can cancel the break.
        world.method_8501(pos, class_2246.field_10124.method_9564());
        world.playSound(class_2960.parse("block." + state.method_26204().settings.sounds.name + ".break"), class_243.method_24953(pos));
        // The drop is always the block's own item in this stub, unlike Minecraft, which rolls the
        // block's loot table, so the tool, silk touch and blocks that drop something else all
        // count there.
        if (!player.method_7337() && state.method_26204().asItem() != class_1802.AIR)
            world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(state.method_26204().asItem())));
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, entity);
    }
}
