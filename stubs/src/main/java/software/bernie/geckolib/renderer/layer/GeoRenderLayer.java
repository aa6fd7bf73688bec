// Stand-in for GeckoLib 4 (GeoRenderLayer); written for this project, not part of the mod.
package software.bernie.geckolib.renderer.layer;

import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_4597;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public abstract class GeoRenderLayer<T extends GeoAnimatable> {
    protected final GeoRenderer<T> renderer;

    protected GeoRenderLayer(GeoRenderer<T> renderer) { this.renderer = renderer; }

    /** Adds the layer this pass draws, if any, to the frame's list. */
    public abstract void render(T animatable, class_4597 bufferSource, List<class_1921> drawn);
}
