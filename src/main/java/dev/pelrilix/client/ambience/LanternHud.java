/*
 * Draws a small fuel readout in the lower-right corner while the player holds a lantern. The main
 * hand takes priority over the off hand, and the readout shows a label, a background box and a bar
 * filled in proportion to HorrorItem.fuelPercent.
 */
package dev.pelrilix.client.ambience;

import dev.pelrilix.ModContent;
import dev.pelrilix.item.HorrorItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public final class LanternHud {
	private LanternHud() {
	}

	public static void render(class_332 context, class_9779 counter) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 == null || client.field_1690.field_1842 || client.field_1755 != null || !client.field_1724.method_5805()) {
			return;
		}

		class_1799 stack = client.field_1724.method_6047().method_31574(ModContent.LANTERN)
				? client.field_1724.method_6047()
				: client.field_1724.method_6079();
		if (!stack.method_31574(ModContent.LANTERN)) {
			return;
		}

		int fuel = HorrorItem.fuelPercent(stack);
		// A fuel value of 0 swaps the percentage for a refuel hint; at or below 20 the text and
		// bar switch to their warning colours.
		String label = fuel == 0 ? "LANTERN EMPTY - coal / charcoal" : "LANTERN  " + fuel + "%";
		int width = client.field_1772.method_1727(label);
		// Right-aligned 14 px from the edge using the measured label width, so the box grows
		// leftward as the text lengthens.
		int x = context.method_51421() - width - 14;
		int y = context.method_51443() - 68;
		context.method_25294(x - 5, y - 4, x + width + 5, y + 17, 0xB0162022);
		context.method_51433(client.field_1772, label, x, y, fuel <= 20 ? 0xFFF0A572 : 0xFFE2CE99, false);
		context.method_25294(x, y + 12, x + width, y + 14, 0xFF394344);
		// The fill width scales with the label width: an 80 px label at 45% fuel fills round(36.0)
		// = 36 px.
		context.method_25294(x, y + 12, x + Math.round(width * fuel / 100.0F), y + 14, fuel <= 20 ? 0xFFCE6546 : 0xFFE1BC70);
	}
}
