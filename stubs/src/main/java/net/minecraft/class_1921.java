// Stand-in for Minecraft 1.21.1 RenderLayer: a named layer drawing one texture; written for this project, not part of the mod.
package net.minecraft;

public abstract class class_1921 {
    private final String name;
    private final class_2960 texture;

    protected class_1921(String name, class_2960 texture) { this.name = name; this.texture = texture; }

    public static class_1921 getEyes(class_2960 texture) { return new class_1921("eyes", texture) { }; }
    public static class_1921 getEntityCutout(class_2960 texture) { return new class_1921("entity_cutout", texture) { }; }
    public class_2960 getTexture() { return texture; }
    @Override public String toString() { return name + "(" + texture + ")"; }
}
