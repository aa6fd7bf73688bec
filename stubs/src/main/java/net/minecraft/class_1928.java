// Stand-in for Minecraft 1.21.1 GameRules (the boolean rules the mod sets); written for this project, not part of the mod.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final Key field_19396 = new Key("doDaylightCycle"), field_19390 = new Key("doMobSpawning"),
            field_19392 = new Key("doTileDrops"), field_19391 = new Key("doMobLoot");
    private final Map<Key, BooleanRule> rules = new HashMap<>();

    public BooleanRule method_20746(Key key) { return rules.computeIfAbsent(key, k -> new BooleanRule()); }

    public record Key(String name) { }

    public static class BooleanRule {
        private boolean value = true;

        public void method_20758(boolean value, net.minecraft.server.MinecraftServer server) { this.value = value; }
        public boolean get() { return value; }
    }
}
