/*
 * Shows a two-page paper journal whose right-hand text page the player can flip through and
 * scroll, limited to as many pages as the discovery count allows. The constructor fixes the last
 * reachable page, and the buttons move the page index and reset scroll. Each render pass draws the
 * current entry and recomputes how far it may scroll. The mouse wheel then clamps scroll against
 * the limit found by the latest render.
 */
package dev.pelrilix.client.screen;

import dev.pelrilix.PelriLix;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

@Environment(EnvType.CLIENT)
public final class FieldJournalScreen extends class_437 {
	/**
	 * Drawn at 142 by 156 pixels from its top-left corner, clipped to the left page.
	 */
	private static final class_2960 ART = PelriLix.id("textures/gui/journal_sketch.png");
	/**
	 * TITLES and ENTRIES are indexed by the same page number and both hold six items, matching the
	 * 0 to 5 range of unlocked.
	 */
	private static final String[] TITLES = {"FIELD NOTES", "THE FIRST SOUND", "THE WATCHER", "BORROWED SKIN", "WHAT IT LEAVES", "THREE QUIET NIGHTS"};
	private static final String[] ENTRIES = {"""
		Found between the pages of an old survey book.

		The woods return every sound. Listen for the one that returns too late.

		Build a closed shelter before dusk. Keep charcoal, iron and a little gunpowder. Read the following pages as your observations appear.""", """
		The first night offered almost nothing. One step after I stopped. A cry that could have been an animal.

		The next night it was closer. I keep the windows clear now. I want to know what is outside before I open the door.""", """
		It waits at the edge of light. The head moves before the body. Looking directly at it seems to disturb the disguise.

		An Ashen Lantern exposes it when held on target. An empty lantern consumes charcoal from your inventory when used again.""", """
		Sheep. Wolf. A person who never speaks aloud. The shape is borrowed; the movements are not.

		A flare forces it back if you can see it. An Echo Lure buys six seconds. Break sight, crouch and change direction. A sealed house is worth more than a sharp sword.""", """
		It left a piece of itself. The Mask Carver can force it into retreat. An ordinary weapon can weaken it.

		Mix a shed fragment with charcoal and amethyst to make Banishment Ash. Expose it, wound it to half health, then use the ash within seven blocks.

		A Threshold Ward protects eight blocks. Feed its four embers with coal or charcoal.""", """
		The forest breathed again. For three nights I heard only the wind.

		I have learned to tell the difference.

		At least, I think I have.

		A margin note: the third bell is an answer. Do not ring it alone."""};
	/**
	 * Index of the last readable page; with 2 discoveries the player can open pages 0, 1 and 2.
	 */
	private final int unlocked;
	private int page;
	/**
	 * Pixel offset that moves the text upward; maxScroll is rewritten on every render, so it
	 * follows the current page and window height.
	 */
	private int scroll;
	private int maxScroll;

	public FieldJournalScreen(int discoveries) { super(class_2561.method_43470("Field Journal")); unlocked = Math.clamp(discoveries, 0, 5); }

	@Override
	protected void method_25426() {
		int y = field_22790 - 32;
		// Buttons are 88 wide with 22-pixel gaps, centred as a row of three; Previous stops at
		// page 0, and any page change returns to the top of the entry.
		method_37063(class_4185.method_46430(class_2561.method_43470("Previous"), button -> { page = Math.max(0, page - 1); scroll = 0; }).method_46434(field_22789 / 2 - 154, y, 88, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("Close"), button -> method_25419()).method_46434(field_22789 / 2 - 44, y, 88, 20).method_46431());
		// Next stops at unlocked, so locked entries can't be reached.
		method_37063(class_4185.method_46430(class_2561.method_43470("Next"), button -> { page = Math.min(unlocked, page + 1); scroll = 0; }).method_46434(field_22789 / 2 + 66, y, 88, 20).method_46431());
	}

	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
		graphics.method_25294(0, 0, field_22789, field_22790, 0xEE101617);
		// The panel is 328 pixels wide, 164 either side of centre, and a two-pixel spine at 159
		// splits it into two pages.
		int left = field_22789 / 2 - 164, top = 18, bottom = field_22790 - 42;
		graphics.method_25294(left - 2, top - 2, left + 330, bottom + 2, 0xFF514638);
		graphics.method_25294(left, top, left + 328, bottom, 0xFFE0D3AD);
		graphics.method_25294(left + 159, top, left + 161, bottom, 0xFFB5A47F);
		graphics.method_51433(field_22793, "B O R R O W E D   S K I N", left + 12, top + 12, 0xFF514638, false);
		// Clipping keeps the sketch inside the left page even when a short window leaves less than
		// its 156-pixel height.
		graphics.method_44379(left + 8, top + 38, left + 154, bottom - 7);
		graphics.method_25290(ART, left + 10, top + 40, 0, 0, 142, 156, 142, 156);
		graphics.method_44380();
		graphics.method_51433(field_22793, TITLES[page], left + 174, top + 14, 0xFF4B3A2A, false);
		// Text starts two pixels under the top of the clip box, shifted up by the current scroll.
		int y = top + 34 - scroll;
		graphics.method_44379(left + 170, top + 32, left + 324, bottom - 23);
		// Each paragraph is wrapped separately; blank lines add extra spacing.
		for (String paragraph : ENTRIES[page].split("\n", -1)) {
			// Lines are wrapped to 141 pixels and each takes 10 pixels.
			for (class_5481 line : field_22793.method_1728(class_2561.method_43470(paragraph), 141)) { graphics.method_51430(field_22793, line, left + 174, y, 0xFF403B32, false); y += 10; }
			if (paragraph.isEmpty()) y += 6;
		}
		graphics.method_44380();
		// Adding scroll back gives the full content bottom whatever the current scroll is; e.g. 18
		// plus 34 plus 200 pixels of text is 252, and with bottom 198 the limit is 252 minus 173,
		// so 79.
		maxScroll = Math.max(0, y + scroll - (bottom - 25));
		if (maxScroll > 0) graphics.method_51433(field_22793, "Scroll to read", left + 174, bottom - 13, 0xFF736449, false);
		graphics.method_51433(field_22793, (page + 1) + " / " + (unlocked + 1), left + 282, bottom - 13, 0xFF736449, false);
		// Buttons are drawn last so they sit over the panel.
		super.method_25394(graphics, mouseX, mouseY, delta);
	}

	/**
	 * Returning true asks the game to pause while the journal is open in single-player.
	 */
	@Override public boolean method_25421() { return true; }
	/**
	 * Wheel up gives a positive vertical value and lowers scroll by 20 pixels per notch; before
	 * the first render maxScroll is 0, so scrolling does nothing.
	 */
	@Override public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) { scroll = Math.clamp(scroll - (int) (vertical * 20), 0, maxScroll); return true; }
	/**
	 * Left empty so no default background is painted; the dark fill in render serves instead.
	 */
	@Override public void method_25420(class_332 graphics, int mouseX, int mouseY, float delta) { }
}
