/*
 * Pure time arithmetic on 24000-tick days: night is local ticks 13000 to 22999, the chapter counts
 * days since firstDay clamped to 1..3, and each chapter picks an event budget and gap size.
 */
package dev.pelrilix.director;

/** Three-chapter pacing; hunts are only possible from the third chapter on. */
public final class Pacing {
    private Pacing() {}

    public static boolean isNight(long time) {
        long local = Math.floorMod(time, 24000L); return local >= 13000L && local < 23000L;
    }
    /**
     * With firstDay 4, day 5 gives chapter 2, and any day before firstDay gives 1.
     */
    public static int chapter(long firstDay, long time) { return Math.clamp(Math.floorDiv(time, 24000L) - firstDay + 1L, 1, 3); }
    public static int budget(int chapter) { return chapter == 1 ? 2 : chapter == 2 ? 4 : 6; }
    public static int gap(int chapter) { return chapter == 1 ? 3000 : chapter == 2 ? 1800 : 1000; }
    public static boolean canHunt(int chapter, int warnings, int eventsTonight, boolean recovered) {
        return chapter >= 3 && warnings >= 3 && eventsTonight >= 2 && recovered;
    }
}
