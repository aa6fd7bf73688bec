// Stand-in for Minecraft 1.21.1 Language: the en_us.json files found in the resources; written for this project, not part of the mod.
package net.minecraft;

import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static Map<String, String> strings;

    public static synchronized String get(String key) {
        if (strings == null) {
            strings = new HashMap<>();
            Resources.list("assets", "lang/en_us.json").values().forEach(json ->
                    JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> strings.put(e.getKey(), e.getValue().getAsString())));
        }
        String found = strings.get(key);
        if (found != null) return found;
        // Vanilla names are not shipped: "block.minecraft.soul_lantern" reads as "Soul Lantern".
        StringBuilder name = new StringBuilder();
        for (String word : key.substring(key.lastIndexOf('.') + 1).split("_")) if (!word.isEmpty()) name.append(name.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return name.toString();
    }
}
