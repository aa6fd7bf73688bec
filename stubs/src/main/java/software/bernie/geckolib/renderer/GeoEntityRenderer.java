// Stand-in for GeckoLib 4 (GeoEntityRenderer): resolves the model, runs the animations, then the texture and render layers; draws no vertices; written for this project, not part of the mod.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.EntityRenderer;
import net.minecraft.Resources;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> layers = new ArrayList<>();
    private final List<class_1921> drawn = new ArrayList<>();

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) { super(context); this.model = model; }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) { layers.add(layer); return this; }
    @Override public GeoModel<T> getGeoModel() { return model; }
    @Override public class_2960 getTextureLocation(T animatable) { return model.getTextureResource(animatable); }
    @Override public class_2960 getTexture(T entity) { return getTextureLocation(entity); }
    /** The render layers the last frame drew, base texture first. */
    public List<class_1921> getDrawnLayers() { return drawn; }

    /**
     * GeckoLib builds and draws the model's vertices here, but this stub only runs the animations
     * and records the render types.
     */
    @Override public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        AnimationState<T> state = new AnimationState<>(entity, entity.isMoving());
        float netHeadYaw = ((entity.getHeadYaw() - entity.method_36454()) % 360 + 540) % 360 - 180;
        // Sitting and child are fixed to false in this stub, where GeckoLib derives them from the
        // entity.
        state.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(false, false, netHeadYaw, entity.getPitch()));
        model.handleAnimations(entity, entity.method_5667().getLeastSignificantBits(), state, entity.field_6012);
        drawn.clear();
        class_2960 texture = getTexture(entity);
        if (!Resources.exists("assets", texture)) throw new IllegalStateException("Missing texture " + texture);
        drawn.add(class_1921.getEntityCutout(texture));
        for (GeoRenderLayer<T> layer : layers) layer.render(entity, vertexConsumers, drawn);
        matrices.method_22909();
    }
}
