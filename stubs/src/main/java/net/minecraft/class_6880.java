// Stand-in for Minecraft 1.21.1 RegistryEntry; written for this project, not part of the mod.
package net.minecraft;

import java.util.Set;

public interface class_6880<T> {
    boolean method_40220(TagKey tag);
    boolean method_40225(class_5321<T> key);
    T value();

    static <T> class_6880<T> of(class_5321<T> key, T value, Set<TagKey> tags) { return new Reference<>(key, value, tags); }

    record Reference<T>(class_5321<T> key, T value, Set<TagKey> tags) implements class_6880<T> {
        public boolean method_40220(TagKey tag) { return tags.contains(tag); }
        public boolean method_40225(class_5321<T> other) { return key.equals(other); }
    }
}
