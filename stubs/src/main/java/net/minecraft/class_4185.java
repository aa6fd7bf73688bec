// Stand-in for Minecraft 1.21.1 ButtonWidget; written for this project, not part of the mod.
package net.minecraft;

public class class_4185 implements Element, Drawable {
    private final class_2561 message;
    private final PressAction onPress;
    private final int x, y, width, height;

    private class_4185(class_2561 message, PressAction onPress, int x, int y, int width, int height) {
        this.message = message; this.onPress = onPress; this.x = x; this.y = y; this.width = width; this.height = height;
    }

    public static Builder method_46430(class_2561 message, PressAction onPress) { return new Builder(message, onPress); }

    public class_2561 getMessage() { return message; }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, 0xFF000000);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF6F6F6F);
        TextRenderer font = class_310.method_1551().field_1772;
        context.method_51433(font, message.getString(), x + (width - font.method_1727(message.getString())) / 2, y + (height - 8) / 2, 0xFFFFFFFF, true);
    }

    /**
     * Any mouse button presses the button here, and no click sound plays; the game's widgets react
     * only to the left button.
     */
    @Override public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        onPress.onPress(this);
        return true;
    }

    @FunctionalInterface
    public interface PressAction { void onPress(class_4185 button); }

    public static class Builder {
        private final class_2561 message;
        private final PressAction onPress;
        private int x, y, width = 150, height = 20;

        Builder(class_2561 message, PressAction onPress) { this.message = message; this.onPress = onPress; }

        public Builder method_46434(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
        public class_4185 method_46431() { return new class_4185(message, onPress, x, y, width, height); }
    }
}
