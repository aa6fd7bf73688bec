// Stand-in for Minecraft 1.21.1 BackgroundRenderer: sets the fog range, then runs the mixins' TAIL injectors; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public class class_758 {
    public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta) {
        RenderSystem.setShaderFogStart(fogType == class_4596.field_20945 ? 0 : viewDistance - Math.clamp(viewDistance / 10.0F, 4.0F, 64.0F));
        RenderSystem.setShaderFogEnd(viewDistance);
        FabricLoaderImpl.invokeTail(class_758.class, "method_3211", camera, fogType, viewDistance, thickFog, tickDelta);
    }

    public enum class_4596 { field_20945, field_20946 }
}
