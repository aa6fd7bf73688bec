package dev.pelrilix;

import dev.pelrilix.director.EncounterState;
import dev.pelrilix.entity.SkinwalkerEntity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Path;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;

/** Test helper: a client started by the launcher in a new world, fed input lines the way the launcher feeds them. */
public final class Game {
    public final class_310 client;

    public Game(Path dir) throws Exception { client = Main.open(dir, "World"); }

    /** Plays the lines and returns what the game printed meanwhile. */
    public String play(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Main.play(client, new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            System.setOut(out);
        }
        out.print(printed);
        return printed.toString();
    }

    public class_3218 world() { return client.method_1576().method_30002(); }
    public class_3222 player() { return world().method_18456().getFirst(); }
    public EncounterState state() { return EncounterState.get(world()); }

    /** A skinwalker of the given chapter after player, standing at dx, dz from the player. */
    public SkinwalkerEntity skinwalker(int chapter, boolean hunt, double dx, double dz) {
        SkinwalkerEntity mob = ModContent.SKINWALKER.method_5883(world());
        mob.method_5808(player().method_23317() + dx, player().method_23318(), player().method_23321() + dz, 180, 0);
        mob.configure(player().method_5667(), chapter, hunt);
        world().method_8649(mob);
        state().active = mob.method_5667();
        state().activeUntil = state().clock + 10_000;
        return mob;
    }

    public int count(class_1792 item) {
        int n = 0;
        for (int i = 0; i < player().method_31548().method_5439(); i++) {
            class_1799 stack = player().method_31548().method_5438(i);
            if (stack.method_31574(item)) n += stack.method_7947();
        }
        return n;
    }
}
