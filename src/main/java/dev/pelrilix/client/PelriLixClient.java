/*
 * Client entry point that wires up the client side: the skinwalker renderer, the atmosphere packet
 * receiver, per-tick ambience updates, two HUD layers, an ambience reset on disconnect, the
 * journal item's screen and the lantern's lit model state. Received atmosphere payloads reach
 * AmbienceController on the client thread through execute. The smoke test tick is added only when
 * the pelrilix.smokeTest property is set.
 */
package dev.pelrilix.client;

import dev.pelrilix.PelriLix;
import dev.pelrilix.ModContent;
import dev.pelrilix.client.ambience.AmbienceController;
import dev.pelrilix.client.ambience.LanternHud;
import dev.pelrilix.client.render.SkinwalkerRenderer;
import dev.pelrilix.client.screen.FieldJournalScreen;
import dev.pelrilix.network.AtmospherePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1271;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_5272;

@Environment(EnvType.CLIENT)
public final class PelriLixClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModContent.SKINWALKER, SkinwalkerRenderer::new);
        ClientPlayNetworking.registerGlobalReceiver(AtmospherePayload.ID, (payload, context) ->
            context.client().execute(() -> AmbienceController.receive(payload)));
        ClientTickEvents.END_CLIENT_TICK.register(AmbienceController::tick);
        if (Boolean.getBoolean("pelrilix.smokeTest")) {
            ClientTickEvents.END_CLIENT_TICK.register(ClientSmokeTest::tick);
        }
        HudRenderCallback.EVENT.register(AmbienceController::renderOverlay);
        HudRenderCallback.EVENT.register(LanternHud::render);
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> AmbienceController.reset(client));
        // On the client only, using the journal opens its screen with AmbienceController's
        // discoveries value and returns success; every other use passes on.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            if (world.field_9236 && stack.method_31574(ModContent.JOURNAL)) {
                class_310.method_1551().method_1507(new FieldJournalScreen(AmbienceController.discoveries()));
                return class_1271.method_22427(stack);
            }
            return class_1271.method_22430(stack);
        });
        // The lit value is 0 once damage reaches one below maximum durability and 1 otherwise, so
        // a model can switch to an empty lantern on it.
        class_5272.method_27879(ModContent.LANTERN, PelriLix.id("lit"),
            (stack, world, entity, seed) -> stack.method_7919() >= stack.method_7936() - 1 ? 0.0F : 1.0F);
    }
}
