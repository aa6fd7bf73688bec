// Stand-in for Minecraft 1.21.1 Bootstrap: fills the vanilla registries before any mod loads; written for this project, not part of the mod.
package net.minecraft;

public final class Bootstrap {
    public static void initialize() {
        for (Class<?> type : new Class<?>[] {class_2246.class, class_1802.class, class_1299.class, class_2595.class}) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
