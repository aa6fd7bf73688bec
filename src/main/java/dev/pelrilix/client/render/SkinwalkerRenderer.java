/*
 * Renders skinwalker entities with SkinwalkerModel and a GeckoLib auto-glowing layer. The glow
 * layer is turned off for the sheep and wolf masks.
 */
package dev.pelrilix.client.render;

import dev.pelrilix.entity.SkinwalkerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public final class SkinwalkerRenderer extends GeoEntityRenderer<SkinwalkerEntity> {
	public SkinwalkerRenderer(class_5617.class_5618 context) {
		super(context, new SkinwalkerModel());
		// Sets the inherited field_4673 to 0.42.
		this.field_4673 = 0.42F;
		addRenderLayer(new AutoGlowingGeoLayer<>(this) {
			@Override
			protected class_1921 getRenderType(SkinwalkerEntity entity, class_4597 buffers) {
				// The sheep and wolf masks have no glow layer.
				if (entity.mask() == 1 || entity.mask() == 2) {
					// Returning null means no glow pass is rendered for this entity.
					return null;
				}

				return super.getRenderType(entity, buffers);
			}
		});
	}

	@Override
	public void method_3936(SkinwalkerEntity entity, float yaw, float tickDelta,
			class_4587 matrices, class_4597 consumers, int light) {
		// The push and pop around the superclass render keep any matrix changes it makes from
		// leaking into entities rendered afterwards.
		matrices.method_22903();
		super.method_3936(entity, yaw, tickDelta, matrices, consumers, light);
		matrices.method_22909();
	}
}
