// Stand-in for GeckoLib 4 (AnimatableManager); written for this project, not part of the mod.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * Holds only the controllers; GeckoLib's manager also keeps bone snapshots, timing and extra data.
 */
public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar() {
            public ControllerRegistrar add(AnimationController<?>... added) { for (AnimationController<?> c : added) controllers.put(c.getName(), c); return this; }
        });
    }

    public Map<String, AnimationController<?>> getControllers() { return controllers; }

    public interface ControllerRegistrar { ControllerRegistrar add(AnimationController<?>... controllers); }
}
