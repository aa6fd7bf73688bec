// Stand-in for Minecraft 1.21.1 Item; written for this project, not part of the mod.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final int maxCount, maxDamage;
    final AttributeModifiersComponent modifiers;

    public class_1792(class_1793 settings) { maxCount = settings.maxCount; maxDamage = settings.maxDamage; modifiers = settings.modifiers; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) { return class_1271.method_22430(player.method_5998(hand)); }
    public class_1269 useOnBlock(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { }
    public void onStoppedUsing(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { }
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }
    /**
     * Always 0 in this stub, unlike Minecraft, where an item with a food component returns its
     * eating time.
     */
    public int method_7881(class_1799 stack, class_1309 user) { return 0; }
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) { }
    public boolean method_31567(class_1799 stack) { return stack.method_7919() > 0; }
    public int method_31569(class_1799 stack) { return Math.clamp(Math.round(13.0F - stack.method_7919() * 13.0F / stack.method_7936()), 0, 13); }
    public int method_31571(class_1799 stack) {
        float f = Math.max(0.0F, (stack.method_7936() - stack.method_7919()) / (float) stack.method_7936());
        return java.awt.Color.HSBtoRGB(f / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    public int getMaxCount() { return maxCount; }
    public int getMaxDamage() { return maxDamage; }
    public double attackDamage() { return modifiers == null ? 0 : modifiers.attackDamage(); }

    public String getTranslationKey() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        // Slashes in the path are kept in this stub, unlike Minecraft, which turns them into dots
        // in the key.
        return "item." + id.method_12836() + "." + id.getPath();
    }

    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public static class class_1793 {
        int maxCount = 64, maxDamage;
        AttributeModifiersComponent modifiers;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        public class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; maxCount = 1; return this; }
        public class_1793 method_57348(AttributeModifiersComponent modifiers) { this.modifiers = modifiers; return this; }
    }

    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() { };
    }
}
