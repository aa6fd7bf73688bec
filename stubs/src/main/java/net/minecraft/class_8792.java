// Stand-in for Minecraft 1.21.1 ConnectedClientData; written for this project, not part of the mod.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_8792(GameProfile comp_1959, int comp_1960, SyncedClientOptions comp_1961, boolean comp_1962) {
    public static class_8792 method_53824(GameProfile profile, boolean transferred) { return new class_8792(profile, 0, SyncedClientOptions.createDefault(), transferred); }
}
