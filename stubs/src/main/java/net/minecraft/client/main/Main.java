// Stand-in for Minecraft 1.21.1's client launcher: loads the mods, opens the client (optionally straight into a new
// single-player world) and feeds it standard input, one line per tick; written for this project, not part of the mod.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1267;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_1940;
import net.minecraft.class_310;
import net.minecraft.class_7712;

public final class Main {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        System.setProperty("io.netty.noUnsafe", "true");
        Path gameDir = Path.of(".");
        String world = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
            else if (args[i].equals("--quickPlaySingleplayer")) world = args[i + 1];
        }
        class_310 client = open(gameDir, world);
        if (Boolean.getBoolean("pelrilix.smokeTest")) while (client.isRunning()) client.tick();
        else play(client, new BufferedReader(new InputStreamReader(System.in)));
        client.stop();
    }

    /** Loads the mods (once per process) and opens a client; with a world name, creates that survival world and joins it. */
    public static class_310 open(Path gameDir, String world) throws Exception {
        FabricLoaderImpl.INSTANCE.load(EnvType.CLIENT, gameDir);
        class_310 client = new class_310(gameDir.toFile());
        if (world != null) client.startIntegratedServer(world, new class_1940(world, class_1934.field_9215, false, class_1267.field_5802, true, new class_1928(), class_7712.field_40260), world.hashCode());
        return client;
    }

    /** Each line is one input followed by one tick; "wait N" runs N ticks. Stops at the end of input or of the client. */
    public static void play(class_310 client, BufferedReader in) throws IOException {
        for (String line; client.isRunning() && (line = in.readLine()) != null; ) {
            if (line.startsWith("wait ")) for (int n = Integer.parseInt(line.substring(5).trim()); n > 0 && client.isRunning(); n--) client.tick();
            else { client.input(line); client.tick(); }
        }
    }
}
