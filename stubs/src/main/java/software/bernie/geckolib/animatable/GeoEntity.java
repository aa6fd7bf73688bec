// Stand-in for GeckoLib 4 (GeoEntity); written for this project, not part of the mod.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable { }
