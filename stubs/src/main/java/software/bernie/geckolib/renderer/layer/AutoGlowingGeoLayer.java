// Stand-in for GeckoLib 4 (AutoGlowingGeoLayer): an emissive pass with the texture's _glowmask twin; written for this project, not part of the mod.
package software.bernie.geckolib.renderer.layer;

import java.util.List;

import net.minecraft.Resources;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class AutoGlowingGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    public AutoGlowingGeoLayer(GeoRenderer<T> renderer) { super(renderer); }

    protected class_1921 getRenderType(T animatable, class_4597 bufferSource) {
        class_2960 texture = renderer.getTextureLocation(animatable);
        return class_1921.getEyes(class_2960.method_60655(texture.method_12836(), texture.getPath().replace(".png", "_glowmask.png")));
    }

    /**
     * GeckoLib's layer re-renders the baked model with this render type, but here the type is only
     * appended to the frame's list.
     */
    @Override public void render(T animatable, class_4597 bufferSource, List<class_1921> drawn) {
        class_1921 type = getRenderType(animatable, bufferSource);
        if (type == null) return;
        if (!Resources.exists("assets", type.getTexture())) throw new IllegalStateException("Missing glow mask " + type.getTexture());
        drawn.add(type);
    }
}
