// Stand-in for Minecraft 1.21.1 TitleScreen; written for this project, not part of the mod.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() { super(class_2561.method_43470("Minecraft 1.21.1")); }

    @Override public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xFF1E2430);
        context.method_51433(field_22793, title.getString(), (field_22789 - field_22793.method_1727(title.getString())) / 2, field_22790 / 3, 0xFFFFFFFF, true);
    }

    @Override public boolean method_25421() { return false; }
}
