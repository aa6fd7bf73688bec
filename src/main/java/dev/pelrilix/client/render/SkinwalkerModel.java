/*
 * Supplies GeckoLib geometry, texture and animation resources for the skinwalker entity. It picks
 * per-entity geometry and texture from its mask value, and it adds clamped look-direction rotation
 * to the animated head.
 */
package dev.pelrilix.client.render;

import dev.pelrilix.PelriLix;
import dev.pelrilix.entity.SkinwalkerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

@Environment(EnvType.CLIENT)
public final class SkinwalkerModel extends DefaultedEntityGeoModel<SkinwalkerEntity> {
	private static final class_2960 MODEL = PelriLix.id("skinwalker");
	private static final class_2960 ANIM = PelriLix.id("animations/skinwalker.animation.json");

	public SkinwalkerModel() {
		// The fixed MODEL goes to the superclass, but getModelResource and getTextureResource are
		// overridden, so the actual files come from form(entity).
		super(MODEL);
	}

	private static String form(SkinwalkerEntity entity) {
		// Mask 1 → sheep, 2 → wolf, 3 → wanderer; every other value, including 0 and negatives,
		// falls back to the base skinwalker files.
		return switch (entity.mask()) {
			case 1 -> "sheep";
			case 2 -> "wolf";
			case 3 -> "wanderer";
			default -> "skinwalker";
		};
	}

	@Override
	public class_2960 getModelResource(SkinwalkerEntity entity) {
		return PelriLix.id("geo/" + form(entity) + ".geo.json");
	}

	@Override
	public class_2960 getTextureResource(SkinwalkerEntity entity) {
		return PelriLix.id("textures/entity/" + form(entity) + ".png");
	}

	@Override
	public class_2960 getAnimationResource(SkinwalkerEntity animatable) {
		// All forms share one animation file, so every geometry must contain the bone names it
		// animates.
		return ANIM;
	}

	@Override
	public void setCustomAnimations(SkinwalkerEntity entity, long instanceId, AnimationState<SkinwalkerEntity> state) {
		// The lookup returns null if the current geometry has no "head" bone, and the method then
		// does nothing.
		GeoBone head = getAnimationProcessor().getBone("head");
		EntityModelData data = state.getData(DataTickets.ENTITY_MODEL_DATA);
		// REVEAL and ATTACK keep the head as animated, without following the look direction.
		if (head == null || data == null || entity.phase() == SkinwalkerEntity.REVEAL || entity.phase() == SkinwalkerEntity.ATTACK) {
			return;
		}

		// The look angles are added on top of the animated rotation rather than replacing it:
		// pitch is clamped to ±25° and yaw to ±70°, so a 90° yaw adds 70° (about 1.22 rad).
		head.setRotX(head.getRotX() + (float) Math.toRadians(Math.clamp(data.headPitch(), -25.0F, 25.0F)));
		head.setRotY(head.getRotY() + (float) Math.toRadians(Math.clamp(data.netHeadYaw(), -70.0F, 70.0F)));
	}
}
