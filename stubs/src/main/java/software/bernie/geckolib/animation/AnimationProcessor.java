// Stand-in for GeckoLib 4 (AnimationProcessor); written for this project, not part of the mod.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.cache.object.GeoBone;

public class AnimationProcessor {
    private final Map<String, GeoBone> bones = new LinkedHashMap<>();

    public GeoBone getBone(String name) { return bones.get(name); }
    public void setBones(List<GeoBone> list) { bones.clear(); list.forEach(b -> bones.put(b.getName(), b)); }
}
