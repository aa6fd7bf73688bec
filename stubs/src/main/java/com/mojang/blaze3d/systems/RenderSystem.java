// Stand-in for Blaze3D's RenderSystem (Minecraft 1.21.1): keeps the fog range (blending is left to the image); written for this project, not part of the mod.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static float fogStart, fogEnd = 192;

    public static float getShaderFogStart() { return fogStart; }
    public static float getShaderFogEnd() { return fogEnd; }
    public static void setShaderFogStart(float start) { fogStart = start; }
    public static void setShaderFogEnd(float end) { fogEnd = end; }
    public static void enableBlend() { }
    public static void disableBlend() { }
    public static void defaultBlendFunc() { }
}
