// Stand-in for Minecraft 1.21.1 ClientWorld: a client-side view of the integrated server's world store; written for this project, not part of the mod.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_3218 server) { super(server.store(), true); }
}
