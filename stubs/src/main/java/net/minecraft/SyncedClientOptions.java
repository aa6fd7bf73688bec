// Stand-in for Minecraft 1.21.1 SyncedClientOptions; written for this project, not part of the mod.
package net.minecraft;

public record SyncedClientOptions(String language, int viewDistance) {
    public static SyncedClientOptions createDefault() { return new SyncedClientOptions("en_us", 8); }
}
