/*
 * Tightens the world fog as tension rises, after vanilla fog has been applied. It only affects one
 * fog type and one camera submersion state, and it leaves the fog alone while the camera entity
 * has either of the two checked status effects.
 */
package dev.pelrilix.client.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.pelrilix.HorrorConfig;
import dev.pelrilix.client.ambience.AmbienceController;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public abstract class FogMixin {
	@Inject(method = "applyFog", at = @At("TAIL"))
	private static void pelriLix$fog(class_4184 camera, class_758.class_4596 type, float viewDistance,
			boolean thickFog, float tickDelta, CallbackInfo ci) {
		float tension = AmbienceController.tension();
		if (!HorrorConfig.INSTANCE.fog || tension < 0.01F || type != class_758.class_4596.field_20946
				|| camera.method_19334() != class_5636.field_27888) {
			return;
		}

		if (camera.method_19331() instanceof class_1309 living
				&& (living.method_6059(class_1294.field_5919) || living.method_6059(class_1294.field_38092))) {
			return;
		}

		// Each bound moves from its vanilla value toward a target by the scaled tension. Because
		// both targets are at most the original values, fog only ever comes closer.
		float start = RenderSystem.getShaderFogStart();
		float end = RenderSystem.getShaderFogEnd();
		float desiredEnd = Math.min(end, 26.0F);
		RenderSystem.setShaderFogStart(start + (Math.min(start, 5.0F) - start) * tension);
		// With an end of 192 and a tension of 0.5, the end becomes 192 + (26 − 192) × 0.5 = 109.
		RenderSystem.setShaderFogEnd(end + (desiredEnd - end) * tension);
	}
}
