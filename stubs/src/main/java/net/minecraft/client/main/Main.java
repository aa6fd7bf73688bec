// Stand-in for Minecraft 1.21.1's client launcher: loads the mods, opens the client (optionally straight into a new
// single-player world) and feeds it standard input, one line per tick; written for this project, not part of the mod.
package net.minecraft.client.main;

import java.io.BufferedReader;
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
        Path gameDir = Path.of(".");
        String world = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
            else if (args[i].equals("--quickPlaySingleplayer")) world = args[i + 1];
        }
        FabricLoaderImpl.INSTANCE.load(EnvType.CLIENT, gameDir);
        class_310 client = new class_310(gameDir.toFile());
        if (world != null) client.startIntegratedServer(world, new class_1940(world, class_1934.field_9215, false, class_1267.field_5802, true, new class_1928(), class_7712.field_40260), world.hashCode());
        if (Boolean.getBoolean("pelrilix.smokeTest")) {
            while (client.isRunning()) client.tick();
        } else {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; client.isRunning() && (line = in.readLine()) != null; ) {
                if (line.startsWith("wait ")) for (int n = Integer.parseInt(line.substring(5).trim()); n > 0 && client.isRunning(); n--) client.tick();
                else { client.input(line); client.tick(); }
            }
        }
        client.stop();
    }
}
