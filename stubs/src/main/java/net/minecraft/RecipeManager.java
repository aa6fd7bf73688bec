// Stand-in for Minecraft 1.21.1 RecipeManager: the shaped and shapeless crafting recipes in data/*/recipe; written for this project, not part of the mod.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class RecipeManager {
    private final List<class_8786<class_3955>> recipes = new ArrayList<>();

    public RecipeManager() {
        Resources.list("data", "recipe/").forEach((id, json) -> {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            JsonObject result = o.getAsJsonObject("result");
            class_1799 output = new class_1799(item(result), result.has("count") ? result.get("count").getAsInt() : 1);
            String type = o.get("type").getAsString();
            if (type.equals("minecraft:crafting_shaped")) {
                Map<Character, class_1792> key = new HashMap<>();
                o.getAsJsonObject("key").entrySet().forEach(e -> key.put(e.getKey().charAt(0), item(e.getValue().getAsJsonObject())));
                List<String> pattern = o.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList();
                recipes.add(new class_8786<>(id, new Shaped(pattern, key, output)));
            } else if (type.equals("minecraft:crafting_shapeless")) {
                List<class_1792> ingredients = o.getAsJsonArray("ingredients").asList().stream().map(e -> item(e.getAsJsonObject())).toList();
                recipes.add(new class_8786<>(id, new Shapeless(ingredients, output)));
            }
        });
    }

    private static class_1792 item(JsonObject o) { return class_7923.field_41178.method_10223(class_2960.parse((o.has("item") ? o.get("item") : o.get("id")).getAsString())); }

    @SuppressWarnings("unchecked")
    public <I, T extends Recipe<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        if (type != class_3956.field_17545) return Optional.empty();
        return recipes.stream().filter(r -> r.comp_1933().matches((class_9694) input, world)).map(r -> (class_8786<T>) (class_8786<?>) r).findFirst();
    }

    record Shaped(List<String> pattern, Map<Character, class_1792> key, class_1799 output) implements class_3955 {
        public boolean matches(class_9694 input, class_1937 world) {
            if (input.getWidth() != pattern.getFirst().length() || input.getHeight() != pattern.size()) return false;
            return matches(input, false) || matches(input, true);
        }

        private boolean matches(class_9694 input, boolean mirrored) {
            for (int y = 0; y < input.getHeight(); y++) for (int x = 0; x < input.getWidth(); x++) {
                char c = pattern.get(y).charAt(mirrored ? input.getWidth() - 1 - x : x);
                class_1799 stack = input.get(x, y);
                if (c == ' ' ? !stack.method_7960() : !stack.method_31574(key.get(c))) return false;
            }
            return true;
        }

        public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) { return output.copy(); }
    }

    record Shapeless(List<class_1792> ingredients, class_1799 output) implements class_3955 {
        public boolean matches(class_9694 input, class_1937 world) {
            List<class_1792> left = new ArrayList<>(ingredients);
            for (class_1799 stack : input.stacks()) if (!stack.method_7960() && !left.remove(stack.getItem())) return false;
            return left.isEmpty();
        }

        public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) { return output.copy(); }
    }
}
