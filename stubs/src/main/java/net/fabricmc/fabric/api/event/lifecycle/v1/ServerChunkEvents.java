// Stand-in for Fabric API (ServerChunkEvents); written for this project, not part of the mod.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.WorldChunk;
import net.minecraft.class_3218;

public final class ServerChunkEvents {
    public static final Event<Load> CHUNK_LOAD = new Event<>(listeners -> (world, chunk) -> listeners.forEach(l -> l.onChunkLoad(world, chunk)));
    public static final Event<Unload> CHUNK_UNLOAD = new Event<>(listeners -> (world, chunk) -> listeners.forEach(l -> l.onChunkUnload(world, chunk)));

    @FunctionalInterface
    public interface Load { void onChunkLoad(class_3218 world, WorldChunk chunk); }

    @FunctionalInterface
    public interface Unload { void onChunkUnload(class_3218 world, WorldChunk chunk); }
}
