// Stand-in for Minecraft 1.21.1 LootTable: pools of weighted item entries with set_count, read from data/*/loot_table; written for this project, not part of the mod.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class LootTable {
    private LootTable() { }

    public static List<class_1799> roll(class_2960 id, class_5819 random) {
        String json = Resources.read("data", class_2960.method_60655(id.method_12836(), "loot_table/" + id.getPath() + ".json"));
        if (json == null) throw new IllegalStateException("Missing loot table " + id);
        List<class_1799> drops = new ArrayList<>();
        for (JsonElement poolJson : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("pools")) {
            JsonObject pool = poolJson.getAsJsonObject();
            List<JsonObject> entries = new ArrayList<>();
            int total = 0;
            for (JsonElement e : pool.getAsJsonArray("entries")) { entries.add(e.getAsJsonObject()); total += weight(e.getAsJsonObject()); }
            for (int roll = number(pool.get("rolls"), random); roll > 0; roll--) {
                int pick = random.method_43048(total);
                for (JsonObject entry : entries) {
                    if ((pick -= weight(entry)) >= 0) continue;
                    class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.parse(entry.get("name").getAsString())));
                    if (entry.has("functions")) for (JsonElement f : entry.getAsJsonArray("functions"))
                        if (f.getAsJsonObject().get("function").getAsString().equals("minecraft:set_count")) stack.setCount(number(f.getAsJsonObject().get("count"), random));
                    drops.add(stack);
                    break;
                }
            }
        }
        return drops;
    }

    private static int weight(JsonObject entry) { return entry.has("weight") ? entry.get("weight").getAsInt() : 1; }

    /** A constant, or a uniform {min, max} range inclusive of both ends. */
    private static int number(JsonElement value, class_5819 random) {
        if (value.isJsonPrimitive()) return value.getAsInt();
        int min = value.getAsJsonObject().get("min").getAsInt(), max = value.getAsJsonObject().get("max").getAsInt();
        return min + random.method_43048(max - min + 1);
    }
}
