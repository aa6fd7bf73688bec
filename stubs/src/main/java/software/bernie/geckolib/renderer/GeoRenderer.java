// Stand-in for GeckoLib 4 (GeoRenderer); written for this project, not part of the mod.
package software.bernie.geckolib.renderer;

import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();
    class_2960 getTextureLocation(T animatable);
}
