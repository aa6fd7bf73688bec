// Stand-in for Minecraft 1.21.1 SoundManager: prints each known sound as it starts, keeps the playing instances, ticks tickable ones and drops finished ones
// (a one-shot sound lasts 40 ticks, the length of the placeholder sounds); written for this project, not part of the mod.
package net.minecraft;

import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SoundManager {
    private final Map<class_1113, Integer> playing = new LinkedHashMap<>();
    private Set<class_2960> known;

    private Set<class_2960> known() {
        if (known == null) {
            known = new HashSet<>();
            Resources.list("assets", "sounds.json").forEach((id, json) ->
                    JsonParser.parseString(json).getAsJsonObject().keySet().forEach(key -> known.add(class_2960.method_60655(id.method_12836(), key))));
        }
        return known;
    }

    public void method_4873(class_1113 sound) {
        if (!known().contains(sound.getId())) { System.out.println("[SOUND] Unable to play unknown soundEvent: " + sound.getId()); return; }
        playing.put(sound, 0);
        if (sound instanceof AbstractSoundInstance instance)
            System.out.printf(java.util.Locale.ROOT, "[CLIENT SOUND] %s volume %.2f pitch %.2f%n", sound.getId(), instance.getVolume(), instance.getPitch());
    }

    public boolean method_4877(class_1113 sound) { return playing.containsKey(sound); }
    public void method_4870(class_1113 sound) { playing.remove(sound); }
    public void method_4881() { playing.clear(); }

    public void tick() {
        for (class_1113 sound : List.copyOf(playing.keySet())) {
            if (sound instanceof TickableSoundInstance tickable) {
                tickable.method_16896();
                if (tickable.isDone()) { playing.remove(sound); continue; }
            }
            int age = playing.merge(sound, 1, Integer::sum);
            if (!sound.isRepeatable() && age >= 40) playing.remove(sound);
        }
    }
}
