/*
 * Block entity storing one witness site's kind, seed and progress: whether the site was generated,
 * whether its note was taken, a scene stage from 0 to 3 with its next due tick, and a lingering
 * counter from 0 to 600. Other code drives it through configure, linger, resetLinger and scene,
 * and reads the getters. Each mutator marks the entity dirty so its values are saved to NBT, and
 * they are clamped on load. Reading the inscription hands out a lore book once per stone and
 * records the site kind in the server-wide EncounterState.
 */
package dev.pelrilix.block;

import dev.pelrilix.ModContent;
import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.director.EncounterState;
import dev.pelrilix.world.SiteEvents;
import dev.pelrilix.world.SiteKind;
import dev.pelrilix.world.SiteLore;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

public final class WitnessStoneBlockEntity extends class_2586 {
    /**
     * Default until configure or an NBT load sets the real kind; while generated is false, reads
     * report no inscription.
     */
    private SiteKind kind = SiteKind.ABANDONED_CAMP;
    private boolean generated;
    private boolean noteTaken;
    private boolean sceneDone;
    private int stage;
    private int proximityTicks;
    private long nextStageTick;
    private long seed;

    public WitnessStoneBlockEntity(class_2338 pos, class_2680 state) {
        super(ModContent.WITNESS_STONE_ENTITY, pos, state);
    }

    public void configure(SiteKind kind, long seed) {
        this.kind = kind;
        this.seed = seed;
        generated = true;
        method_5431();
    }

    public SiteKind kind() { return kind; }
    public boolean generated() { return generated; }
    public boolean noteTaken() { return noteTaken; }
    public boolean sceneDone() { return sceneDone; }
    public int stage() { return stage; }
    public long nextStageTick() { return nextStageTick; }
    public long seed() { return seed; }
    public int proximityTicks() { return proximityTicks; }

    public void linger() {
        // Adds 20 per call, capped at 600: 29 calls give 580, the 30th reaches 600, and later
        // calls hold it there.
        proximityTicks = Math.min(600, proximityTicks + 20);
        method_5431();
    }

    public void resetLinger() {
        // Skipped once a scene has started (stage above 0), so lingering progress is kept; it also
        // avoids marking dirty when the counter is already 0.
        if (stage == 0 && proximityTicks != 0) {
            proximityTicks = 0;
            method_5431();
        }
    }

    public void scene(int nextStage, long due) {
        stage = nextStage;
        nextStageTick = due;
        // Stage 3 or higher marks the scene finished; sceneDone stays true even if a lower stage
        // is set later.
        if (nextStage >= 3) sceneDone = true;
        method_5431();
    }

    public void readInscription(class_1657 player) {
        // Needs a server world and a server player, so calls from the client do nothing.
        if (!(field_11863 instanceof class_3218 server) || !(player instanceof class_3222 sp)) return;
        if (!generated) {
            player.method_7353(class_2561.method_43470("The carving has no readable inscription."), true);
            return;
        }
        // noteTaken is per stone: once any player takes the book, later readers only get the title
        // line.
        if (!noteTaken) {
            player.method_7270(SiteLore.book(kind));
            noteTaken = true;
            EncounterState encounters = EncounterState.get(server);
            // One bit per site kind by ordinal, so ordinal 3 sets the bit worth 8; bits from every
            // stone accumulate in the shared state.
            encounters.siteNotes |= (1 << kind.ordinal());
            encounters.method_80();
            EncounterDirector.award(sp, "field_archaeologist");
            // Counts only the low eight bits, so this award needs the eight kinds with ordinals 0
            // to 7.
            if (Integer.bitCount(encounters.siteNotes & 0xFF) >= 8) EncounterDirector.award(sp, "all_witnesses");
            method_5431();
        } else {
            player.method_7353(class_2561.method_43470(kind.title + " — " + kind.bookTitle)
                .method_27692(class_124.field_1080), true);
        }
    }

    @Override
    public void method_11012() {
        // Untracks the site only when running on the server's own thread.
        if (field_11863 instanceof class_3218 server && server.method_8503().method_18854()) {
            SiteEvents.untrack(server, field_11867);
        }
        super.method_11012();
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11007(nbt, lookup);
        nbt.method_10569("SiteVersion", 1);
        nbt.method_10582("Site", kind.id);
        nbt.method_10556("Generated", generated);
        nbt.method_10556("NoteTaken", noteTaken);
        nbt.method_10556("SceneDone", sceneDone);
        nbt.method_10569("Stage", stage);
        nbt.method_10569("ProximityTicks", proximityTicks);
        nbt.method_10544("NextStage", nextStageTick);
        nbt.method_10544("SiteSeed", seed);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11014(nbt, lookup);
        kind = SiteKind.byId(nbt.method_10558("Site"));
        generated = nbt.method_10577("Generated");
        noteTaken = nbt.method_10577("NoteTaken");
        sceneDone = nbt.method_10577("SceneDone");
        // The clamps keep loaded values inside the ranges that scene and linger maintain.
        stage = Math.clamp(nbt.method_10550("Stage"), 0, 3);
        proximityTicks = Math.clamp(nbt.method_10550("ProximityTicks"), 0, 600);
        nextStageTick = nbt.method_10537("NextStage");
        seed = nbt.method_10537("SiteSeed");
    }
}
