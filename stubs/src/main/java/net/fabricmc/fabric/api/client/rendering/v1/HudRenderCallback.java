// Stand-in for Fabric API (HudRenderCallback); written for this project, not part of the mod.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@FunctionalInterface
public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(listeners -> (context, counter) -> listeners.forEach(l -> l.onHudRender(context, counter)));

    void onHudRender(class_332 drawContext, class_9779 tickCounter);
}
