// Stand-in for Minecraft 1.21.1 ServerAdvancementLoader: the advancements in data/*/advancement; written for this project, not part of the mod.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads advancements once at construction, not on each data-pack reload as in Minecraft; titles
 * must be plain strings here.
 */
public class ServerAdvancementLoader {
    private final Map<class_2960, class_8779> advancements = new HashMap<>();

    public ServerAdvancementLoader() {
        Resources.list("data", "advancement/").forEach((id, json) -> {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            JsonObject display = o.has("display") ? o.getAsJsonObject("display") : new JsonObject();
            advancements.put(id, new class_8779(id, new Advancement(display.has("title") ? display.get("title").getAsString() : id.toString(),
                    display.has("description") ? display.get("description").getAsString() : "", o.getAsJsonObject("criteria").keySet())));
        });
    }

    public class_8779 method_12896(class_2960 id) { return advancements.get(id); }
}
