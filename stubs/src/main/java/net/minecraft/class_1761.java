// Stand-in for Minecraft 1.21.1 ItemGroup; written for this project, not part of the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final EntryCollector entries;
    private List<class_1799> displayStacks = List.of();

    private class_1761(Builder builder) { displayName = builder.displayName; entries = builder.entries; }

    public class_2561 getDisplayName() { return displayName; }
    public Collection<class_1799> method_47313() { return displayStacks; }
    public boolean method_45412(class_1799 stack) { return displayStacks.stream().anyMatch(s -> class_1799.areItemsAndComponentsEqual(s, stack)); }

    void updateEntries(DisplayContext context) {
        List<class_1799> stacks = new ArrayList<>();
        entries.accept(context, new Entries() {
            public void method_45421(class_1792 item) { stacks.add(new class_1799(item)); }
            public void method_45420(class_1799 stack) { stacks.add(stack); }
        });
        displayStacks = stacks;
    }

    public record DisplayContext(FeatureSet enabledFeatures, boolean hasPermissions, class_7225.class_7874 lookup) { }

    @FunctionalInterface
    public interface EntryCollector { void accept(DisplayContext context, Entries entries); }

    public interface Entries {
        void method_45421(class_1792 item);
        void method_45420(class_1799 stack);
    }

    public static class Builder {
        private class_2561 displayName = class_2561.method_43470("");
        private EntryCollector entries = (context, e) -> { };

        public Builder method_47321(class_2561 name) { displayName = name; return this; }
        /**
         * The icon supplier is ignored in this stub, unlike Minecraft, where the group keeps it
         * and shows that stack on its tab.
         */
        public Builder method_47320(Supplier<class_1799> icon) { return this; }
        public Builder method_47317(EntryCollector entries) { this.entries = entries; return this; }
        public class_1761 method_47324() { return new class_1761(this); }
    }
}
