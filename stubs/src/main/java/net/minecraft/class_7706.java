// Stand-in for Minecraft 1.21.1 ItemGroups; written for this project, not part of the mod.
package net.minecraft;

public class class_7706 {
    public static boolean method_47330(FeatureSet features, boolean operatorEnabled, class_7225.class_7874 lookup) {
        class_1761.DisplayContext context = new class_1761.DisplayContext(features, operatorEnabled, lookup);
        for (class_1761 group : class_7923.field_44687) group.updateEntries(context);
        return true;
    }
}
