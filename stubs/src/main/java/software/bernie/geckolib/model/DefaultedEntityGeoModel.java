// Stand-in for GeckoLib 4 (DefaultedEntityGeoModel); written for this project, not part of the mod.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final class_2960 assetPath;

    /**
     * GeckoLib also has a head-turning form of this constructor, which this stub lacks.
     */
    protected DefaultedEntityGeoModel(class_2960 assetSubpath) { assetPath = assetSubpath; }

    private class_2960 path(String prefix, String suffix) { return class_2960.method_60655(assetPath.method_12836(), prefix + assetPath.getPath() + suffix); }

    @Override public class_2960 getModelResource(T animatable) { return path("geo/entity/", ".geo.json"); }
    @Override public class_2960 getTextureResource(T animatable) { return path("textures/entity/", ".png"); }
    @Override public class_2960 getAnimationResource(T animatable) { return path("animations/entity/", ".animation.json"); }
}
