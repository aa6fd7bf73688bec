// Stand-in for Minecraft 1.21.1 SoundEvent; written for this project, not part of the mod.
package net.minecraft;

public class class_3414 {
    private final class_2960 id;

    private class_3414(class_2960 id) { this.id = id; }

    public static class_3414 method_47909(class_2960 id, float distanceToTravel) { return new class_3414(id); }
    public static class_3414 of(class_2960 id) { return new class_3414(id); }
    public class_2960 getId() { return id; }
}
