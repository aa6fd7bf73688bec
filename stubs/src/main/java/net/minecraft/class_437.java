// Stand-in for Minecraft 1.21.1 Screen; written for this project, not part of the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements Element, Drawable {
    protected final class_2561 title;
    public int field_22789, field_22790;
    protected TextRenderer field_22793;
    protected class_310 client;
    private final List<Object> children = new ArrayList<>();

    protected class_437(class_2561 title) { this.title = title; }

    public final void init(class_310 client, int width, int height) {
        this.client = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() { }
    protected <T> T method_37063(T child) { children.add(child); return child; }
    public List<Object> children() { return children; }
    public class_2561 getTitle() { return title; }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (Object child : children) if (child instanceof Drawable drawable) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { context.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }
    public boolean method_25421() { return true; }
    public void method_25419() { client.method_1507(null); }

    @Override public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // The clicked child is not given focus and no drag is tracked, unlike the game's parent
        // element handling.
        for (Object child : children) if (child instanceof Element element && element.mouseClicked(mouseX, mouseY, button)) return true;
        return false;
    }
}
