/*
 * Runs one stalking creature through a seven-value phase machine, with disguise forms and
 * encounter bookkeeping. PHASE, MASK and PHASE_AGE are synced data values that the size,
 * reveal-fade and animation code read. The server tick method_5773 advances the counters and runs
 * the branch for the current phase. reveal, repel, illuminate, hear and lureTo are outside
 * triggers that move it between phases. Managed instances are tied to EncounterState.active and
 * are removed once that link or the night ends, while preview instances live on their own for 1200
 * ticks.
 */
package dev.pelrilix.entity;

import dev.pelrilix.HorrorConfig;
import dev.pelrilix.ModContent;
import dev.pelrilix.director.ChatVoice;
import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.director.EncounterState;
import dev.pelrilix.director.Pacing;

import java.util.UUID;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class SkinwalkerEntity extends class_1588 implements GeoEntity {
    /**
     * Phase values stored in PHASE. method_5749 clamps a loaded phase to WATCH..ATTACK, so any new
     * phase must keep the numbering contiguous with ATTACK as the highest value.
     */
    public static final int WATCH = 0;
    public static final int APPROACH = 1;
    public static final int REVEAL = 2;
    public static final int HUNT = 3;
    public static final int SEARCH = 4;
    public static final int RETREAT = 5;
    public static final int ATTACK = 6;
    /**
     * MASK 0 means exposed and 1 to 3 are disguise forms. PHASE_AGE is a copy of phaseTicks
     * refreshed every 5 ticks, which revealAmount uses for its fade.
     */
    private static final class_2940<Integer> PHASE = class_2945.method_12791(SkinwalkerEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> MASK = class_2945.method_12791(SkinwalkerEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> PHASE_AGE = class_2945.method_12791(SkinwalkerEntity.class, class_2943.field_13327);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Null means the tick targets the nearest player within 48 of this entity. Otherwise that UUID
     * is looked up each tick.
     */
    private UUID victim;
    /**
     * Only set by configure. Managed instances are removed when the encounter no longer points at
     * them, and method_5974 returns true only when this is false.
     */
    private boolean managed;
    /**
     * Decides whether REVEAL leads to HUNT or to a retreat, and shortens WATCH from 300 to 180
     * ticks. repel clears it.
     */
    private boolean plannedHunt;
    private boolean noticed;
    /**
     * Guards leaveEvidence so the remnant drops at most once per entity. It is saved, so a reload
     * does not reset it.
     */
    private boolean rewarded;
    private boolean preview;
    /**
     * Chapter 1 never leaves WATCH except by retreating, and chapters 2 and up advance to
     * APPROACH. Loaded values are clamped to 1..3.
     */
    private int chapter = 1;
    /**
     * phase(int) resets this, and so does every tick of an active lure.
     */
    private int phaseTicks;
    /**
     * Only used for the 1200-tick lifetime of preview instances.
     */
    private int lifeTicks;
    /**
     * Increments only while hunting, and phase changes do not reset it. Time spent in repeated
     * hunts therefore adds up against huntSeconds.
     */
    private int huntTicks;
    private int lostTicks;
    private int attackCooldown;
    /**
     * Each illuminate adds 4 and the tick removes 1 every 10 ticks. Reaching 36 forces a retreat.
     */
    private int lanternExposure;
    private int attacks;
    private class_243 lastKnown;
    private class_243 lure;
    private int lureTicks;
    private class_243 previousPlayerPos;

    public SkinwalkerEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        field_6194 = 0;
    }

    public static class_5132.class_5133 attributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 36.0)
                .method_26868(class_5134.field_23719, 0.29)
                .method_26868(class_5134.field_23721, 4.0)
                .method_26868(class_5134.field_23717, 64.0)
                .method_26868(class_5134.field_23718, 0.25);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // The super call comes first so the inherited tracked values exist before these defaults.
        // A fresh entity starts in WATCH with mask 0.
        super.method_5693(builder);
        builder.method_56912(PHASE, WATCH);
        builder.method_56912(MASK, 0);
        builder.method_56912(PHASE_AGE, 0);
    }

    public int phase() {
        return field_6011.method_12789(PHASE);
    }

    public int mask() {
        return field_6011.method_12789(MASK);
    }

    public boolean isExposed() {
        return mask() == 0;
    }

    public boolean isPreview() {
        return preview;
    }

    public boolean isHunting() {
        return phase() == HUNT || phase() == ATTACK || phase() == SEARCH;
    }

    /**
     * In REVEAL the value rises from 0 to 1 over 60 ticks, and in RETREAT it falls back.
     * partialTick smooths between updates. For example, PHASE_AGE 30 with partialTick 0.5 gives
     * 30.5/60 ≈ 0.51 in REVEAL and 0.49 in RETREAT. In other phases the value is 1 or 0, depending
     * only on the mask.
     */
    public float revealAmount(float partialTick) {
        if (phase() == REVEAL || phase() == RETREAT) {
            float progress = Math.min(1f, (field_6011.method_12789(PHASE_AGE) + partialTick) / 60f);
            return phase() == RETREAT ? 1f - progress : progress;
        }
        return isExposed() ? 1f : 0f;
    }

    /**
     * Each phase's own timers start at 0 because of this reset. PHASE_AGE is zeroed at once, so
     * the fade restarts without waiting for the 5-tick sync.
     */
    private void phase(int value) {
        field_6011.method_12778(PHASE, value);
        field_6011.method_12778(PHASE_AGE, 0);
        phaseTicks = 0;
    }

    @Override
    public class_4048 method_55694(class_4050 pose) {
        // Mask 0 (exposed) has the largest size, 0.7 by 2.6. Masks 1 to 3 use smaller shapes.
        return switch (mask()) {
            case 1 -> class_4048.method_18384(0.9f, 1.3f).method_55685(1.05f);
            case 2 -> class_4048.method_18384(0.65f, 0.95f).method_55685(0.8f);
            case 3 -> class_4048.method_18384(0.65f, 1.95f).method_55685(1.7f);
            default -> class_4048.method_18384(0.7f, 2.6f).method_55685(2.25f);
        };
    }

    @Override
    public void method_5674(class_2940<?> data) {
        super.method_5674(data);
        // method_18382 runs whenever MASK is the changed key, which ties that call to the
        // mask-dependent sizes above.
        if (data.equals(MASK)) method_18382();
    }

    public void configure(UUID player, int chapter, boolean hunt) {
        this.victim = player;
        this.chapter = chapter;
        this.plannedHunt = hunt;
        managed = true;
        // Chapter 1 starts exposed. Later chapters start disguised with a mask of 1 plus
        // method_43048(3).
        field_6011.method_12778(MASK, chapter == 1 ? 0 : 1 + field_5974.method_43048(3));
        phase(WATCH);
        method_5971();
        class_1657 target = method_37908().method_18470(player);
        // Seeds lastKnown so APPROACH has a destination even before the player is first seen or
        // heard.
        if (target != null) lastKnown = target.method_19538();
    }

    /**
     * Preview instances are unmanaged and fixed at chapter 3. They start straight in HUNT or
     * WATCH. The preview flag skips discovery updates, chat lines, attack hits and evidence drops.
     */
    public void configurePreview(UUID player, int mask, boolean hunt) {
        this.victim = player;
        this.chapter = 3;
        this.preview = true;
        this.managed = false;
        this.plannedHunt = hunt;
        field_6011.method_12778(MASK, mask);
        phase(hunt ? HUNT : WATCH);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // All behaviour below is server-only and stops once the entity is no longer alive.
        if (!(method_37908() instanceof class_3218 world) || !method_5805()) return;
        lifeTicks++;
        phaseTicks++;
        if (attackCooldown > 0) attackCooldown--;
        if (preview && lifeTicks > 1200) {
            method_31472();
            return;
        }
        // Clients see the phase age in steps of 5, so it can lag phaseTicks by up to 4 ticks.
        if (phaseTicks % 5 == 0) field_6011.method_12778(PHASE_AGE, phaseTicks);
        if (lanternExposure > 0 && field_6012 % 10 == 0) lanternExposure--;
        EncounterState encounter = EncounterState.get(world);
        // A managed instance removes itself once a different UUID is active, the encounter clock
        // passes activeUntil, or the config is disabled.
        if (managed && (!method_5667().equals(encounter.active) || encounter.clock > encounter.activeUntil || !HorrorConfig.INSTANCE.enabled)) {
            method_31472();
            return;
        }
        class_1657 player = victim == null ? world.method_18460(this, 48.0) : world.method_18470(victim);
        // Creative method_7337 players are ignored except by previews. Unmanaged instances only
        // stop navigating and wait, while managed ones are removed.
        if (player == null || !player.method_5805() || (player.method_7337() && !preview) || player.method_7325() || player.method_6113()
                || world.method_8407() == class_1267.field_5801) {
            method_5942().method_6340();
            if (managed) method_31472();
            return;
        }
        // Daylight ends a managed encounter with encounterEnded before removal. Previews ignore
        // the time of day.
        if (!Pacing.isNight(world.method_8532()) && managed) {
            EncounterDirector.encounterEnded(world, this, true);
            method_31472();
            return;
        }
        double distance = method_5858(player);
        boolean visible = method_6057(player);
        // The first tick after spawn or reload reads 0 movement, so the player cannot be heard on
        // that tick.
        double movement = previousPlayerPos == null ? 0 : player.method_19538().method_1020(previousPlayerPos).method_37268();
        previousPlayerPos = player.method_19538();
        // Hearing range (squared) depends on how loudly the player moves
        boolean heard = distance < (player.method_5624() ? 900 : player.method_5715() ? 9 : 144) && movement > 0.002;
        // Checked once a second. A ward near the player repels the entity when it is within 15
        // blocks.
        if (field_6012 % 20 == 0 && EncounterDirector.protectedByWard(world, player.method_24515()) && distance < 225) {
            repel(140);
        }
        // huntSeconds 60 allows 1200 ticks of hunting in total before it retreats.
        if (isHunting() && ++huntTicks > HorrorConfig.INSTANCE.huntSeconds * 20) {
            repel(140);
        }
        // An active lure overrides every phase except RETREAT and REVEAL. It resets phaseTicks and
        // lostTicks, so the current phase neither advances nor times out, and it re-paths once a
        // second.
        if (lureTicks > 0 && phase() != RETREAT && phase() != REVEAL) {
            lureTicks--;
            lastKnown = lure;
            lostTicks = 0;
            phaseTicks = 0;
            method_5988().method_6230(lure.field_1352, lure.field_1351, lure.field_1350, 20f, 20f);
            if (field_6012 % 20 == 0) method_5942().method_6337(lure.field_1352, lure.field_1351, lure.field_1350, 1.0);
            return;
        }
        // lostTicks counts consecutive ticks with neither sight nor sound.
        if (!visible && !heard) lostTicks++; else {
            lastKnown = player.method_19538();
            lostTicks = 0;
        }
        if (visible) method_5988().method_6226(player, 20f, 20f);

        switch (phase()) {
            case WATCH -> {
                method_5942().method_6340();
                // Player is looking almost directly at the entity's eyes
                boolean looking = visible && player.method_5828(1f)
                        .method_1026(method_33571().method_1020(player.method_33571()).method_1029()) > 0.965;
                // Noticing happens once per entity and only after 60 ticks of WATCH. It raises
                // discoveries to at least 2, and in chapter 2 and up it also sends a chat line.
                if (looking && !noticed && phaseTicks > 60 && player instanceof class_3222 serverPlayer) {
                    noticed = true;
                    if (!preview) { encounter.discoveries = Math.max(encounter.discoveries, 2); encounter.method_80(); }
                    if (chapter >= 2 && !preview) ChatVoice.sayOneOf(serverPlayer, encounter, 0, 16, 3);
                }
                // The 140 ticks count from the start of WATCH, not from the moment of noticing. In
                // chapter 1, coming within 12 blocks (144 squared) also drives it off.
                if (chapter == 1 && ((noticed && phaseTicks > 140) || distance < 144)) {
                    repel(100);
                } else if (chapter >= 2 && phaseTicks > (plannedHunt ? 180 : 300)) {
                    phase(APPROACH);
                }
            }
            case APPROACH -> {
                // Walks toward lastKnown once a second while farther than 10 blocks. It stops
                // within 10 blocks.
                if (field_6012 % 20 == 0 && lastKnown != null && distance > 100)
                    method_5942().method_6337(lastKnown.field_1352, lastKnown.field_1351, lastKnown.field_1350, 0.65);
                if (distance < 100) method_5942().method_6340();
                // It reveals itself within about 13.4 blocks (180 squared) after 7 seconds, or
                // after 20 seconds regardless of distance.
                if ((distance < 180 && phaseTicks > 140) || phaseTicks > 400) reveal();
            }
            case REVEAL -> {
                method_5942().method_6340();
                // The shriek plays partway through the 60-tick reveal. Tick 60 matches the end of
                // revealAmount's ramp.
                if (phaseTicks == 32) EncounterDirector.sound(world, method_19538(), ModContent.SHRIEK, 0.8f);
                if (phaseTicks >= 60) { if (plannedHunt) phase(HUNT); else repel(140); }
            }
            case HUNT -> {
                // 70 lost ticks (3.5 seconds) without sight or sound turn the hunt into a search.
                if (lostTicks > 70) {
                    phase(SEARCH);
                } else {
                    if (lastKnown != null && field_6012 % 12 == 0)
                        method_5942().method_6337(lastKnown.field_1352, lastKnown.field_1351, lastKnown.field_1350, 1.38);
                    // Switches to ATTACK within 2.5 blocks (6.25 squared) when the player is
                    // visible and the cooldown has run out.
                    if (distance < 6.25 && visible && attackCooldown == 0) { method_5942().method_6340(); phase(ATTACK); }
                    if (field_6012 % 110 == 0) EncounterDirector.sound(world, method_19538(), ModContent.BREATH, 0.65f);
                }
            }
            case SEARCH -> {
                if (visible || heard) {
                    phase(HUNT);
                } else {
                    // Every 30 ticks it wanders to a point offset by method_43048(7) - 3 on x and
                    // z around lastKnown, keeping that y.
                    if (field_6012 % 30 == 0 && lastKnown != null)
                        method_5942().method_6337(lastKnown.field_1352 + field_5974.method_43048(7) - 3.0, lastKnown.field_1351,
                                lastKnown.field_1350 + field_5974.method_43048(7) - 3.0, 0.8);
                    // After 9 seconds with no contact it sends a chat line to non-preview players
                    // and retreats.
                    if (phaseTicks > 180) {
                        if (!preview && player instanceof class_3222 serverPlayer)
                            ChatVoice.say(serverPlayer, encounter, 9);
                        repel(140);
                    }
                }
            }
            case RETREAT -> {
                if (field_6012 % 20 == 0) {
                    // Heads 14 blocks directly away from the player each second, keeping its own
                    // height as the path target.
                    class_243 away = method_19538().method_1020(player.method_19538()).method_1029().method_1021(14.0);
                    method_5942().method_6337(method_23317() + away.field_1352, method_23318(), method_23321() + away.field_1350, 1.35);
                }
                // Leaves after 4 seconds once unseen or beyond 40 blocks (1600 squared), or after
                // 11 seconds regardless. It drops evidence and ends the encounter first.
                if ((phaseTicks > 80 && (!visible || distance > 1600)) || phaseTicks > 220) {
                    leaveEvidence(world, encounter);
                    EncounterDirector.encounterEnded(world, this, true);
                    method_31472();
                }
            }
            case ATTACK -> {
                method_5942().method_6340();
                // The single hit is tried at tick 14, and only if the player is still within about
                // 2.6 blocks (7 squared) and visible. attacks counts only hits for which
                // method_6121 returned true.
                if (phaseTicks == 14 && distance < 7 && visible && !preview && method_6121(player)) attacks++;
                // Back in HUNT, the 35-tick cooldown blocks the next ATTACK for 1.75 seconds.
                if (phaseTicks >= 28) { attackCooldown = 35; phase(HUNT); }
            }
        }
    }

    public void reveal() {
        // Ignored once revealed, hunting or retreating, so repeated calls cannot restart the
        // 60-tick reveal.
        if (phase() == REVEAL || isHunting() || phase() == RETREAT) return;
        field_6011.method_12778(MASK, 0);
        phase(REVEAL);
        if (method_37908() instanceof class_3218 world) {
            EncounterDirector.sound(world, method_19538(), ModContent.REVEAL, 0.85f);
            world.method_14199(class_2398.field_22247, method_23317(), method_23318() + 1.0, method_23321(), 25, 0.6, 0.8, 0.6, 0.02);
            if (!preview) {
                EncounterState encounter = EncounterState.get(world);
                // A reveal raises discoveries to at least 3 but never lowers a higher value.
                encounter.discoveries = Math.max(encounter.discoveries, 3);
                encounter.method_80();
            }
        }
    }

    public void repel(int ticks) {
        // Returns early while retreating, so a second repel does not reset the retreat timers.
        if (phase() == RETREAT) return;
        if (method_37908() instanceof class_3218 world) {
            EncounterDirector.sound(world, method_19538(), ModContent.RETREAT, 0.65f);
            // isHunting is checked before phase(RETREAT) below, so this chat line only goes out
            // when a hunt is interrupted.
            if (!preview && isHunting() && victim != null &&
                    world.method_18470(victim) instanceof class_3222 serverPlayer)
                ChatVoice.sayOneOf(serverPlayer, EncounterState.get(world), 10, 22);
        }
        plannedHunt = false;
        phase(RETREAT);
        attackCooldown = ticks;
        method_5942().method_6340();
    }

    /**
     * Exposure adds 4 per call, so nine calls with no decay between them reach 36 and force a
     * 160-tick repel. The first call from zero exposure also reveals a masked entity and sends a
     * chat line.
     */
    public void illuminate() {
        if (phase() == RETREAT) return;
        lanternExposure += 4;
        if (!isExposed()) reveal();
        if (lanternExposure == 4 && !preview && method_37908() instanceof class_3218 world && victim != null &&
                world.method_18470(victim) instanceof class_3222 serverPlayer)
            ChatVoice.sayOneOf(serverPlayer, EncounterState.get(world), 11, 5);
        if (lanternExposure >= 36) repel(160);
    }

    public void hear(class_243 pos) {
        // Sounds farther than 32 blocks (1024 squared) or heard during a retreat are ignored.
        // Otherwise this moves the HUNT destination and the SEARCH wander centre, and resets the
        // lost count.
        if (method_5707(pos) > 1024 || phase() == RETREAT) return;
        lastKnown = pos;
        lostTicks = 0;
    }

    public void lureTo(class_243 point) {
        if (phase() == RETREAT) return;
        // A hunting entity drops to SEARCH and gets at least a 35-tick cooldown. Because the lure
        // keeps zeroing phaseTicks, SEARCH begins fresh when the 120-tick lure ends.
        if (isHunting()) { phase(SEARCH); attackCooldown = Math.max(attackCooldown, 35); method_5942().method_6340(); }
        lure = point;
        lureTicks = 120;
        lastKnown = point;
    }

    private void leaveEvidence(class_3218 world, EncounterState encounter) {
        // Drops the remnant only for chapter 2 and up and not for previews. Reached from both the
        // retreat exit and method_6078.
        if (rewarded || chapter < 2 || preview) return;
        rewarded = true;
        method_5775(new class_1799(ModContent.REMNANT));
        encounter.discoveries = Math.max(encounter.discoveries, 4);
        encounter.method_80();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        boolean hit = super.method_5643(source, amount);
        // Reacts only when the super call reported a hit, on the server, with a class_1309 as
        // method_5529.
        if (!hit || method_37908().field_9236 || !(source.method_5529() instanceof class_1309 attacker)) return hit;
        // A hit from a CARVER held in method_6047 drives it away instead of revealing it.
        if (attacker.method_6047().method_31574(ModContent.CARVER)) {
            repel(180);
        } else if (!isExposed()) {
            reveal();
        }
        // At 10 health or less it retreats. repel ignores this if a retreat is already running.
        if (method_6032() <= 10 && method_5805()) repel(160);
        return hit;
    }

    @Override
    public void method_6078(class_1282 source) {
        if (method_37908() instanceof class_3218 world) {
            // Evidence and encounterEnded run before the super call, while the entity is still in
            // the world.
            leaveEvidence(world, EncounterState.get(world));
            EncounterDirector.encounterEnded(world, this, true);
        }
        super.method_6078(source);
    }

    @Override protected class_3414 method_6011(class_1282 source) { return ModContent.WHISPER; }
    @Override protected class_3414 method_6002() { return ModContent.RETREAT; }
    @Override protected class_3414 method_5994() { return null; }
    /**
     * Returns true only for unmanaged instances, whatever the distance.
     */
    @Override public boolean method_5974(double distanceSquared) { return !managed; }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        if (victim != null) tag.method_25927("Victim", victim);
        tag.method_10556("Managed", managed);
        tag.method_10556("PlannedHunt", plannedHunt);
        tag.method_10556("Noticed", noticed);
        tag.method_10556("Rewarded", rewarded);
        tag.method_10569("Chapter", chapter);
        tag.method_10569("Phase", phase());
        tag.method_10569("Mask", mask());
        tag.method_10569("PhaseTicks", phaseTicks);
        tag.method_10569("HuntTicks", huntTicks);
        tag.method_10569("Attacks", attacks);
        tag.method_10569("LostTicks", lostTicks);
        tag.method_10569("AttackCooldown", attackCooldown);
        tag.method_10556("Preview", preview);
        tag.method_10569("LifeTicks", lifeTicks);
        tag.method_10569("LanternExposure", lanternExposure);
        // The lure is saved only while active and lastKnown only when set. previousPlayerPos is
        // not saved.
        if (lure != null && lureTicks > 0) {
            tag.method_10569("LureTicks", lureTicks);
            tag.method_10549("LureX", lure.field_1352); tag.method_10549("LureY", lure.field_1351); tag.method_10549("LureZ", lure.field_1350);
        }
        if (lastKnown != null) {
            tag.method_10549("KnownX", lastKnown.field_1352);
            tag.method_10549("KnownY", lastKnown.field_1351);
            tag.method_10549("KnownZ", lastKnown.field_1350);
        }
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        if (tag.method_25928("Victim")) victim = tag.method_25926("Victim");
        managed = tag.method_10577("Managed");
        plannedHunt = tag.method_10577("PlannedHunt");
        noticed = tag.method_10577("Noticed");
        rewarded = tag.method_10577("Rewarded");
        chapter = Math.clamp(tag.method_10550("Chapter"), 1, 3);
        // Phase and mask are written straight to the synced data, not through phase(int). This
        // keeps the saved phaseTicks, while PHASE_AGE stays unchanged until the next 5-tick sync.
        field_6011.method_12778(PHASE, Math.clamp(tag.method_10550("Phase"), WATCH, ATTACK));
        field_6011.method_12778(MASK, Math.clamp(tag.method_10550("Mask"), 0, 3));
        phaseTicks = tag.method_10550("PhaseTicks");
        huntTicks = tag.method_10550("HuntTicks");
        attacks = tag.method_10550("Attacks");
        lostTicks = tag.method_10550("LostTicks");
        attackCooldown = tag.method_10550("AttackCooldown");
        preview = tag.method_10577("Preview");
        lifeTicks = tag.method_10550("LifeTicks");
        lanternExposure = Math.clamp(tag.method_10550("LanternExposure"), 0, 36);
        lureTicks = Math.clamp(tag.method_10550("LureTicks"), 0, 120);
        lure = null;
        if (lureTicks > 0) {
            double x = tag.method_10574("LureX");
            double y = tag.method_10574("LureY");
            double z = tag.method_10574("LureZ");
            // A non-finite lure coordinate cancels the lure rather than pathing toward it.
            if (Double.isFinite(x) && Double.isFinite(y) && Double.isFinite(z)) {
                lure = new class_243(x, y, z);
            } else {
                lureTicks = 0;
            }
        }
        // Only KnownX is tested, and KnownY and KnownZ are read alongside it.
        if (tag.method_10545("KnownX"))
            lastKnown = new class_243(tag.method_10574("KnownX"), tag.method_10574("KnownY"), tag.method_10574("KnownZ"));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // REVEAL and ATTACK play once and hold. Otherwise it loops run while hunting, animal_walk
        // or animal_idle for masks 1 and 2, and search when standing in SEARCH.
        controllers.add(new AnimationController<>(this, "body", 4, state -> {
            if (phase() == REVEAL) return state.setAndContinue(RawAnimation.begin().thenPlayAndHold("reveal"));
            if (phase() == ATTACK) return state.setAndContinue(RawAnimation.begin().thenPlayAndHold("attack"));
            String animation;
            if (phase() == RETREAT) animation = state.isMoving() ? "retreat" : "recoil"; else {
                if (state.isMoving()) {
                    animation = isHunting() ? "run" : mask() == 1 || mask() == 2 ? "animal_walk" : "walk";
                } else {
                    animation = mask() == 1 || mask() == 2 ? "animal_idle" : phase() == SEARCH ? "search" : "idle";
                }
            }
            return state.setAndContinue(RawAnimation.begin().thenLoop(animation));
        }));
    }
}
