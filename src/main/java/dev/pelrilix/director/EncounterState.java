/*
 * Keeps the director's encounter bookkeeping for a world as one shared saved object. It holds
 * deadlines measured on the director's own clock, counters for warnings, events and discoveries,
 * the tracked creature's UUID, a watched door, bell progress and player ward positions. method_75
 * writes the fields into a compound under fixed keys, and read builds a new instance from the same
 * keys, clamping some counters and capping wards. Other classes fetch it through get, change the
 * public fields directly, then call method_80.
 */
package dev.pelrilix.director;

import dev.pelrilix.PelriLix;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

/** Persistent encounter state for the overworld. */
public final class EncounterState extends class_18 {
    /**
     * TYPE pairs the no-argument constructor, used when nothing is stored, with read for stored
     * data; get looks it up together with the mod id.
     */
    public static final class_18.class_8645<EncounterState> TYPE = new class_18.class_8645<>(EncounterState::new, EncounterState::read, null);
    /**
     * firstDay stays Long.MIN_VALUE until a first day is set, and Pacing.chapter subtracts it from
     * the current day index; nextEvent is a deadline on the clock scale, as the night command's
     * clock + 100 shows.
     */
    public long firstDay = Long.MIN_VALUE, clock, nextEvent = 6000L;
    public long lastNight = Long.MIN_VALUE, recoveryUntil, peaceUntilDay, activeUntil, lastChat = -6000L, lastObservedDoor = Long.MIN_VALUE;
    /**
     * lastEvent and huntNight start at -1 rather than 0.
     */
    public int tonight, warnings, discoveries, lastEvent = -1, huntNight = -1;
    public long seenMessages;
    public UUID active;
    public class_2338 observedDoor;
    public boolean dead, activeWasHunt;

    public long ambienceUntil;
    /**
     * previewUntil is never written by method_75 or restored by read, so it is 0 on every loaded
     * instance.
     */
    public transient long previewUntil;
    public int bellRings, doorVisits;
    public long lastBell, bellReplyAt;
    public boolean bellSecret;

    /** Player warning posts, capped at 256 entries when saved and loaded. */
    public final Set<class_2338> wards = new LinkedHashSet<>();

    public int siteNotes, siteWhispers;
    public long siteCooldownUntil;
    /**
     * loadedSites is not saved or loaded here, so it is empty after every load.
     */
    public final Map<Long, Set<class_2338>> loadedSites = new HashMap<>();

    /**
     * All callers share the one instance stored under the mod id.
     */
    public static EncounterState get(class_3218 world) { return world.method_17983().method_17924(TYPE, PelriLix.ID); }

    /**
     * Version is written as 2 but read does not inspect it; Active and Door are left out when
     * null, and read tests for those keys.
     */
    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
        nbt.method_10569("Version", 2); nbt.method_10544("FirstDay", firstDay); nbt.method_10544("Clock", clock); nbt.method_10569("SiteNotes", siteNotes); nbt.method_10569("SiteWhispers", siteWhispers); nbt.method_10544("SiteCooldown", siteCooldownUntil); nbt.method_10544("NextEvent", nextEvent);
        nbt.method_10544("LastNight", lastNight); nbt.method_10544("Recovery", recoveryUntil); nbt.method_10544("Peace", peaceUntilDay);
        nbt.method_10544("ActiveUntil", activeUntil); nbt.method_10544("LastChat", lastChat); nbt.method_10544("Messages", seenMessages);
        nbt.method_10569("Tonight", tonight); nbt.method_10569("Warnings", warnings); nbt.method_10569("Discoveries", discoveries);
        nbt.method_10569("LastEvent", lastEvent); nbt.method_10569("HuntNight", huntNight); nbt.method_10556("Dead", dead); nbt.method_10556("ActiveWasHunt", activeWasHunt); nbt.method_10544("AmbienceUntil", ambienceUntil); nbt.method_10569("BellRings", bellRings); nbt.method_10569("DoorVisits", doorVisits); nbt.method_10544("LastBell", lastBell); nbt.method_10544("BellReplyAt", bellReplyAt); nbt.method_10556("BellSecret", bellSecret);
        if (active != null) nbt.method_25927("Active", active);
        if (observedDoor != null) nbt.method_10544("Door", observedDoor.method_10063());
        nbt.method_10544("DoorTime", lastObservedDoor);
        // Only the first 256 wards in insertion order are written, each packed into a long.
        nbt.method_10564("Wards", wards.stream().limit(256L).mapToLong(class_2338::method_10063).toArray());
        return nbt;
    }

    /**
     * Every key except FirstDay, Active and Door is read unconditionally, so the getters' results
     * replace the field defaults such as nextEvent 6000 or lastChat -6000.
     */
    public static EncounterState read(class_2487 nbt, class_7225.class_7874 registries) {
        EncounterState state = new EncounterState(); state.siteNotes = nbt.method_10550("SiteNotes"); state.siteWhispers = nbt.method_10550("SiteWhispers"); state.siteCooldownUntil = nbt.method_10537("SiteCooldown"); state.firstDay = nbt.method_10545("FirstDay") ? nbt.method_10537("FirstDay") : Long.MIN_VALUE; state.clock = nbt.method_10537("Clock"); state.nextEvent = nbt.method_10537("NextEvent");
        state.lastNight = nbt.method_10537("LastNight"); state.recoveryUntil = nbt.method_10537("Recovery"); state.peaceUntilDay = nbt.method_10537("Peace");
        state.activeUntil = nbt.method_10537("ActiveUntil"); state.lastChat = nbt.method_10537("LastChat"); state.seenMessages = nbt.method_10537("Messages");
        // Out-of-range counters are pulled back into range: a stored Tonight of 20 loads as 12,
        // and negative values load as 0.
        state.tonight = Math.clamp(nbt.method_10550("Tonight"), 0, 12); state.warnings = Math.clamp(nbt.method_10550("Warnings"), 0, 1000); state.discoveries = Math.clamp(nbt.method_10550("Discoveries"), 0, 5);
        state.lastEvent = nbt.method_10550("LastEvent"); state.huntNight = nbt.method_10550("HuntNight"); state.dead = nbt.method_10577("Dead"); state.activeWasHunt = nbt.method_10577("ActiveWasHunt");
        state.ambienceUntil = nbt.method_10537("AmbienceUntil"); state.bellRings = nbt.method_10550("BellRings"); state.doorVisits = nbt.method_10550("DoorVisits"); state.lastBell = nbt.method_10537("LastBell");
        state.bellReplyAt = nbt.method_10537("BellReplyAt"); state.bellSecret = nbt.method_10577("BellSecret");
        if (nbt.method_25928("Active")) state.active = nbt.method_25926("Active");
        // Door is restored only when its key exists, but DoorTime is read either way.
        if (nbt.method_10545("Door")) state.observedDoor = class_2338.method_10092(nbt.method_10537("Door")); state.lastObservedDoor = nbt.method_10537("DoorTime");
        // The 256 cap is applied again while loading; duplicate positions collapse in the set and
        // do not count toward it.
        for (long value : nbt.method_10565("Wards")) if (state.wards.size() < 256) state.wards.add(class_2338.method_10092(value));
        return state;
    }
}
