/*
 * Indexes generated witness-stone sites per chunk in one dimension and runs a three-step night
 * scene at the site nearest a player. Chunk load and unload callbacks, plus track and untrack,
 * keep EncounterState.loadedSites current. nearest reads that index, and tick advances the scene
 * while pushing timers on the shared EncounterState. tick returns a weight: 0 when the site cannot
 * act, and more while a scene is running.
 */
package dev.pelrilix.world;

import dev.pelrilix.HorrorConfig;
import dev.pelrilix.ModContent;
import dev.pelrilix.block.WitnessStoneBlockEntity;
import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.director.EncounterState;
import dev.pelrilix.director.Pacing;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.class_124;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;

public final class SiteEvents {
  private SiteEvents() {}
  /**
   * Both callbacks act only on the dimension whose key equals class_1937.field_25179, so other
   * dimensions never get index entries.
   */
  public static void register() {
    ServerChunkEvents.CHUNK_LOAD.register((world,chunk) -> {
      if (world.method_27983()!=class_1937.field_25179) return;
      // Scans a copy of the chunk's position set and indexes only WitnessStoneBlockEntity
      // instances that report generated().
      for (class_2338 pos:Set.copyOf(chunk.method_12021())) {
        class_2586 entity=chunk.method_8321(pos);
        if (entity instanceof WitnessStoneBlockEntity marker && marker.generated()) track(world,pos);
      }
    });
    ServerChunkEvents.CHUNK_UNLOAD.register((world,chunk) -> {
      // Drops the whole chunk bucket at once, so nearest never returns sites from unloaded chunks.
      if (world.method_27983()==class_1937.field_25179) EncounterState.get(world).loadedSites.remove(chunk.method_12004().method_8324());
    });
  }
  public static void track(class_3218 world,class_2338 pos) {
    // The bucket key packs the chunk coordinates (block x and z shifted right by 4), and the
    // bucket is created on demand. LinkedHashSet keeps insertion order and ignores duplicates.
    if (world.method_27983()==class_1937.field_25179) EncounterState.get(world).loadedSites
      .computeIfAbsent(class_1923.method_8331(pos.method_10263()>>4,pos.method_10260()>>4),k -> new LinkedHashSet<>()).add(pos.method_10062());
  }
  public static void untrack(class_3218 world,class_2338 pos) {
    if (world.method_27983()!=class_1937.field_25179) return;
    Map<Long,Set<class_2338>> index=EncounterState.get(world).loadedSites;
    long chunk=class_1923.method_8331(pos.method_10263()>>4,pos.method_10260()>>4);
    Set<class_2338> entries=index.get(chunk);
    if (entries!=null) {
      entries.remove(pos);
      // Empty buckets are removed so that only chunks with sites stay in the index.
      if (entries.isEmpty()) index.remove(chunk);
    }
  }
  public static WitnessStoneBlockEntity nearest(class_3218 world,class_2338 pos,int radius) {
    Map<Long,Set<class_2338>> index=EncounterState.get(world).loadedSites;
    WitnessStoneBlockEntity nearest=null;
    // Distances are compared squared against radius squared. r rounds radius up to whole chunks,
    // so radius 24 gives r=2, a 5 by 5 chunk scan.
    double best=(double)radius*radius; int r=(radius+15)/16,cx=pos.method_10263()>>4,cz=pos.method_10260()>>4;
    for (int x=cx-r;x<=cx+r;x++) for (int z=cz-r;z<=cz+r;z++) {
      Set<class_2338> positions=index.get(class_1923.method_8331(x,z));
      if (positions==null || !world.method_8393(x,z)) continue;
      for (class_2338 p:positions) {
        // Because the test is <=, the later-scanned of two equally near sites wins. The block
        // entity is re-read from the world and must still report generated().
        double d=pos.method_10262(p); if (d<=best && world.method_8321(p) instanceof WitnessStoneBlockEntity site && site.generated()) {
          best=d; nearest=site;
        }
      }
    }
    return nearest;
  }

  public static float tick(class_3218 world,class_3222 player,EncounterState state,int chapter) {
    // Any gate returns 0: a config switch, a player check, another world, an active encounter, the
    // recovery window, or a peace day not yet reached (world time divided by 24000).
    if (!HorrorConfig.INSTANCE.siteEvents || !HorrorConfig.INSTANCE.enabled || player.method_7337() || player.method_7325() || player.method_6113()
        || !player.method_5805() || player.method_37908()!=world || state.active!=null || state.clock<state.recoveryUntil
        || state.peaceUntilDay>Math.floorDiv(world.method_8532(),24000)) return 0;
    WitnessStoneBlockEntity site=nearest(world,player.method_24515(),24);
    if (site==null) return 0;
    if (site.sceneDone()) return 0;
    // Before the grace period ends (seconds times 20 ticks), in daytime, or before chapter 2, only
    // resetLinger runs.
    if (state.clock<HorrorConfig.INSTANCE.firstDayGraceSeconds*20L || !Pacing.isNight(world.method_8532()) || chapter<2) {
      site.resetLinger(); return 0;
    }
    site.linger();
    if (site.stage()==0) {
      if (site.proximityTicks()<100 || state.clock<state.siteCooldownUntil || state.clock<state.nextEvent) return 0;
      site.scene(1,state.clock+100L);
      // Runs only once proximityTicks has reached 100 and both timers have passed. At clock 5000
      // it sets stage 2 due at 5100, the site cooldown to 7400, and nextEvent to at least 5800.
      state.siteCooldownUntil=state.clock+2400; state.nextEvent=Math.max(state.nextEvent,state.clock+800); state.warnings++;
      state.discoveries=Math.max(state.discoveries,1);
      state.method_80();
      // The sound plays 3 blocks below a HOLLOW_WELL and 1 above any other kind.
      EncounterDirector.sound(world,class_243.method_24953(site.method_11016()).method_1031(0,site.kind()==SiteKind.HOLLOW_WELL?-3:1,0),
        site.kind()==SiteKind.HOLLOW_WELL?ModContent.WELL_REPLY:ModContent.STONE_MURMUR,.6f);
      EncounterDirector.award(player,"found_landmark");
    } else if (state.clock>=site.nextStageTick()) {
      // Plays a kind-specific sound at a kind-specific height (8 up for SURVEY_TOWER), emits 16
      // particles, and schedules the next step 100 ticks later.
      if (site.stage()==1) {
        class_243 p=class_243.method_24953(site.method_11016());
        double dy=site.kind()==SiteKind.SURVEY_TOWER?8:site.kind()==SiteKind.HOLLOW_WELL?-3:1;
        class_3414 sound=switch(site.kind()){case OBSERVER_HUT->ModContent.KNOCK;case SHED_DEN->ModContent.BREATH;
          case BELL_CHAPEL->ModContent.BELL_ECHO;case SURVEY_TOWER->ModContent.FOOTSTEP;case HOLLOW_WELL->ModContent.WELL_REPLY;
          default->ModContent.WHISPER;};
        EncounterDirector.sound(world,p.method_1031(0,dy,0),sound,.75f);
        world.method_14199(class_2398.field_22247,p.field_1352,p.field_1351+1,p.field_1350,16,3,.5,3,.007);
        site.scene(2,state.clock+100);
      } else {
        // Each kind owns the bit at its ordinal in siteWhispers, so its line is sent at most once
        // per state, and only 2000 ticks or more after the last chat.
        int bit=1<<site.kind().ordinal(); String script;
        if (HorrorConfig.INSTANCE.chatMessages && (state.siteWhispers&bit)==0 && state.clock-state.lastChat>=2000) {
          script=switch(site.kind()){case WATCHSTONES->"we were facing you the whole time.";case HOLLOW_WELL->"something below you held its breath.";case NAMELESS_GRAVES->"there is still an empty one.";
            case ABANDONED_CAMP->"who slept in the third bed?";case SURVEY_TOWER->"i can wait at the bottom.";case BELL_CHAPEL->"you are not the congregation.";
            case OBSERVER_HUT->"the knocking came from inside.";case SHED_DEN->"none of these were mine.";default->"someone left this here for you.";};
          player.method_7353(class_2561.method_43470("<???> "+script).method_27692(class_124.field_1080),false);
          state.siteWhispers|=bit;
          state.lastChat=state.clock; state.method_80();
        }
        // Stage 3 is set whether or not a whisper went out.
        site.scene(3,0);
        state.nextEvent=Math.max(state.nextEvent,state.clock+600); state.method_80();
      }
    }
    // A running scene returns 0.75 from chapter 3 on and 0.4 before it; otherwise the result is
    // 0.15.
    return site.stage()>0 && !site.sceneDone() ? (chapter>=3?.75f:.4f) : .15f;
  }
}
