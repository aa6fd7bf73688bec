// Part of the Minecraft 1.21.1 stand-in: the vanilla commands users need beside the mod's (/give, /time set, /gamemode, /tp); written for this project, not part of the mod.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

final class VanillaCommands {
    private VanillaCommands() { }

    static void register(CommandDispatcher<class_2168> dispatcher) {
        var give = class_2170.method_9244("item", StringArgumentType.word());
        // The target is a plain word here: "@s" and "@p" both give the command's own player, and
        // any other word must match a player's name exactly, unlike Minecraft, where the target is
        // an entity selector and "@p" picks the nearest player.
        dispatcher.register(class_2170.method_9247("give").requires(s -> s.method_9259(2)).then(class_2170.method_9244("target", StringArgumentType.word())
                .then(give.executes(c -> give(c, 1)).then(class_2170.method_9244("count", IntegerArgumentType.integer(1)).executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));
        var time = class_2170.method_9247("set");
        for (String[] named : new String[][] {{"day", "1000"}, {"noon", "6000"}, {"night", "13000"}, {"midnight", "18000"}})
            time.then(class_2170.method_9247(named[0]).executes(c -> setTime(c, Integer.parseInt(named[1]))));
        // Time is a bare tick count here, unlike Minecraft, which also takes units such as days or
        // seconds.
        time.then(class_2170.method_9244("time", IntegerArgumentType.integer(0)).executes(c -> setTime(c, IntegerArgumentType.getInteger(c, "time"))));
        dispatcher.register(class_2170.method_9247("time").requires(s -> s.method_9259(2)).then(time));
        var gamemode = class_2170.method_9247("gamemode").requires(s -> s.method_9259(2));
        for (class_1934 mode : class_1934.values()) gamemode.then(class_2170.method_9247(mode.name).executes(c -> {
            c.getSource().method_9207().method_7336(mode);
            c.getSource().method_9226(() -> class_2561.method_43470("Set own game mode to " + mode.displayName()), true);
            return 1;
        }));
        dispatcher.register(gamemode);
        // Coordinates are absolute numbers only, unlike Minecraft's /tp, which also takes "~"
        // relative positions and entity targets.
        dispatcher.register(class_2170.method_9247("tp").requires(s -> s.method_9259(2)).then(class_2170.method_9244("x", DoubleArgumentType.doubleArg())
                .then(class_2170.method_9244("y", DoubleArgumentType.doubleArg()).then(class_2170.method_9244("z", DoubleArgumentType.doubleArg()).executes(c -> {
                    class_3222 player = c.getSource().method_9207();
                    double x = DoubleArgumentType.getDouble(c, "x"), y = DoubleArgumentType.getDouble(c, "y"), z = DoubleArgumentType.getDouble(c, "z");
                    player.method_14251(player.method_51469(), x, y, z, player.method_36454(), player.getPitch());
                    c.getSource().method_9226(() -> class_2561.method_43470(String.format("Teleported %s to %.1f, %.1f, %.1f", player.getName(), x, y, z)), true);
                    return 1;
                })))));
    }

    private static int give(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
        String target = StringArgumentType.getString(c, "target"), id = StringArgumentType.getString(c, "item");
        class_3222 player = target.equals("@s") || target.equals("@p") ? c.getSource().method_9207()
                : c.getSource().method_9211().method_3760().method_14571().stream().filter(p -> p.getName().equals(target)).findFirst().orElse(null);
        if (player == null) throw new CommandSyntaxException("No player was found");
        class_1792 item = class_7923.field_41178.method_10223(class_2960.parse(id));
        if (item == null || item == class_1802.AIR) throw new CommandSyntaxException("Unknown item '" + id + "'");
        for (int left = count; left > 0; ) {
            int n = Math.min(left, item.getMaxCount());
            player.method_7270(new class_1799(item, n));
            left -= n;
        }
        c.getSource().method_9226(() -> class_2561.method_43470("Gave " + count + " [" + new class_1799(item).getName() + "] to " + player.getName()), true);
        return count;
    }

    private static int setTime(CommandContext<class_2168> c, int time) {
        c.getSource().getWorld().method_29199(time);
        c.getSource().method_9226(() -> class_2561.method_43470("Set the time to " + time), true);
        return 1;
    }
}
