/*
 * Sends one-time whispered chat lines from an unnamed voice, tracked per world in EncounterState
 * through a bitmask of spoken lines and a cooldown clock.
 */
package dev.pelrilix.director;

import dev.pelrilix.HorrorConfig;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class ChatVoice {
	private static final String[] LINES = {
		"did you see me?", "you heard that.", "don't stop walking.", "i can wait.",
		"that isn't a sheep.", "what gave it away?", "let me in.", "you closed it so quickly.",
		"you came back.", "where did you go?", "i'll remember that.", "you brought a light.",
		"it is warmer in there.", "i learned that sound from you.", "you are very quiet now.",
		"you always use this door.", "look at me.", "that was not the wind.",
		"you left something behind.", "i know this path.", "don't answer the second voice.",
		"i was here before the house.", "you can keep the skin.", "three nights."
	};

	public static void say(class_3222 player, EncounterState state, int id) {
		// Nothing is sent when chat is disabled, the id is outside the 24 lines, or fewer than
		// 2000 ticks have passed since the last line.
		if (!HorrorConfig.INSTANCE.chatMessages || id < 0 || id >= LINES.length || state.clock - state.lastChat < 2000) return;
		// Each line is spoken at most once per world.
		long bit = 1L << id;
		if ((state.seenMessages & bit) != 0) return;
		state.seenMessages |= bit;
		state.lastChat = state.clock;
		state.method_80();
		player.method_7353(class_2561.method_43470("<???> ").method_27692(class_124.field_1063)
			.method_10852(class_2561.method_43470(LINES[id]).method_27692(class_124.field_1080)), false);
	}

	/**
	 * Only the first unspoken candidate is tried; if the cooldown blocks it, nothing is said and
	 * the later candidates wait for another call.
	 */
	public static void sayOneOf(class_3222 player, EncounterState state, int... candidates) {
		for (int id : candidates) {
			if ((state.seenMessages & (1L << id)) == 0) {
				say(player, state, id);
				return;
			}
		}
	}
}
