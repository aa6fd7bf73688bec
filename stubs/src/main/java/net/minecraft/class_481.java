// Stand-in for Minecraft 1.21.1 CreativeInventoryScreen: lists the selected tab's items (at first the first registered tab); written for this project, not part of the mod.
package net.minecraft;

public class class_481 extends class_437 {
    private class_1761 selected;

    public class_481(class_1657 player, FeatureSet features, boolean operatorTabEnabled) {
        super(class_2561.method_43470("Creative Inventory"));
        class_7706.method_47330(features, operatorTabEnabled, player.method_37908().method_30349());
        var tabs = class_7923.field_44687.iterator();
        if (tabs.hasNext()) selected = tabs.next();
    }

    public void setSelectedItemGroup(class_1761 group) { selected = group; }
    public class_1761 getSelectedItemGroup() { return selected; }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        int left = field_22789 / 2 - 98, top = 20;
        context.method_25294(left, top, left + 196, field_22790 - 20, 0xFFC6C6C6);
        if (selected == null) return;
        context.method_51433(field_22793, selected.getDisplayName().getString(), left + 8, top + 6, 0xFF404040, false);
        int i = 0;
        // Lists item names in two text columns, where the game draws item icons in a grid of
        // slots.
        for (class_1799 stack : selected.method_47313()) {
            int x = left + 8 + i % 2 * 92, y = top + 20 + i / 2 * 10;
            context.method_25294(x, y + 1, x + 7, y + 8, 0xFF8B8B8B);
            String name = stack.getName();
            while (field_22793.method_1727(name) > 80) name = name.substring(0, name.length() - 1);
            context.method_51433(field_22793, name, x + 10, y, 0xFF202020, false);
            i++;
        }
    }

    @Override public boolean method_25421() { return false; }
}
