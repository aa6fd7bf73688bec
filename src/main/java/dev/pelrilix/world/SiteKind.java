/*
 * Lists the twelve site kinds, each with an id, a title, a footprint radius, a clearance height
 * and two book pages. The first eight constants are major sites and the last four are minor.
 * major(), choose and the whisper bits in SiteEvents all use ordinals, so reordering or inserting
 * constants changes their meaning. byId maps stored ids back to kinds, and choose picks a kind for
 * a biome.
 */
package dev.pelrilix.world;

import java.util.Arrays;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_6908;

public enum SiteKind {
  /**
   * The arguments are id, title, radius, height, book title, then the two page texts, which use
   * blank lines as paragraph breaks.
   */
  WATCHSTONES("watchstones","The Watching Stones",6,8,"A Circle of Seven","There are seven stones. I counted them twice.\n\nAll the carved faces point inward. When I return, I must check whether they still do.","The thing in the trees never crossed the circle while I held the lantern.\n\nThe stone itself offers no protection. Light does."),
  HOLLOW_WELL("hollow_well","The Hollow Well",4,6,"The Second Voice","We stopped drawing water after the bucket came up warm.\n\nYesterday I called down the shaft. Something answered before the echo.","The ladder is still sound. The supplies below are not worth staying until dusk.\n\nIf you hear your own steps behind you, leave."),
  NAMELESS_GRAVES("nameless_graves","The Nameless Graves",6,4,"Names Scratched Out","Five graves. Four were filled. I could not read the names, although the marks looked fresh.\n\nThe empty one was exactly my height.","I hid a flare below the broken headstone. A flare buys distance, not victory.\n\nDo not waste that distance staring back."),
  BELL_CHAPEL("bell_chapel","The Silent Chapel",6,10,"The Third Bell","The bell has no congregation. The pews face the woods through a hole in the wall.\n\nDo not mistake an answer for another survivor.","Two rings are an invitation. Three at night receive an answer.\n\nI left charcoal by the altar. Feed the ward before the last ember goes out."),
  SURVEY_TOWER("survey_tower","The Survey Tower",5,13,"A Missing Surveyor","From the platform I watched the same sheep cross the clearing three times.\n\nIt never walked back. I never saw it turn.","An elevated refuge can keep you alive. It will wait where you must eventually come down.\n\nTake a lure. Change your route."),
  ABANDONED_CAMP("abandoned_camp","The Ashen Camp",4,5,"One More Bedroll","We packed for two. This morning there were three bedrolls.\n\nNo one would say who slept beside the fire.","A closed shelter is safer than a campfire. Keep charcoal and iron.\n\nA carver made from iron, flint and a stick can force it to retreat."),
  OBSERVER_HUT("observer_hut","The Observer's House",5,8,"Knocking from Inside","It learned the sound of my door before it learned my voice.\n\nTonight it knocked from the empty room. The outer door was still locked.","It can borrow a sheep, a wolf, or a wanderer's shape. It cannot borrow their movements perfectly.\n\nHold the lantern on it. Watch the head."),
  SHED_DEN("shed_den","The Shed-Skin Den",5,6,"What It Leaves","The skins were empty. There were no bones inside them, and no tracks leading away.\n\nSomething was breathing below the floor.","A shed fragment, charcoal, and an amethyst shard make banishment ash.\n\nReveal it. Wound it. Use the ash at close range. Then count three quiet nights."),
  LOST_PACK("lost_pack","The Lost Pack",2,3,"Never Made It Home","Left the pack so I could run faster.\n\nIf you find this, take the food. Leave before the sun touches the trees.","The steps stopped when I stopped. Except the last one."),
  ASH_CIRCLE("ash_circle","The Cold Ashes",2,3,"A Failed Ward","The ash was cold before the fire went out.\n\nWe drew a circle and hoped. Hope was not enough.","A proper Threshold Ward needs amethyst, iron, charcoal and a lantern.\n\nA ring of ordinary ashes only marks where someone waited."),
  HANGING_CHARM("hanging_charm","The Hanging Charm",2,6,"Facing the Path","I hung the charm facing the path. Every morning it faced the house instead.\n\nI moved the house. It still knew.","A wolf waited here at dawn. Its ears moved after the sound, not with it."),
  SCRATCHED_MARKER("scratched_marker","The Scratched Marker",2,4,"Turn Back","The old trail marks were scratched out. Under every arrow was the same word.\n\nHOME.\n\nNone of them pointed home.","Silence is time to prepare. After a chase, repair your tools and find another way back.");
  /**
   * radius sets the square SiteTerrain checks, 2*radius+1 blocks wide, and height sets the
   * clearance above its floor.
   */
  public final String id,title,bookTitle,firstPage,secondPage; public final int radius,height;
  SiteKind(String id,String title,int radius,int height,String bookTitle,String first,String second){this.id=id;this.title=title;this.radius=radius;this.height=height;this.bookTitle=bookTitle;firstPage=first;secondPage=second;}
  /**
   * True for WATCHSTONES through SHED_DEN. SiteTerrain lets these have 3 blocks of ground spread
   * instead of 2.
   */
  public boolean major(){return ordinal()<8;}
  /**
   * Unknown or null ids yield ABANDONED_CAMP rather than an error.
   */
  public static SiteKind byId(String id){return Arrays.stream(values()).filter(k->k.id.equals(id)).findFirst().orElse(ABANDONED_CAMP);}
  public static SiteKind choose(class_6880<class_1959> biome,class_5819 random,boolean minor){
    // Minor placement ignores the biome and picks ordinal 8 to 11, LOST_PACK through
    // SCRATCHED_MARKER, with equal odds.
    if(minor) return values()[8+random.method_43048(4)]; SiteKind[] pool;
    // Two biome keys are tested first, then two tags, then one more tag, and the earlier branch
    // wins when several match.
    if(biome.method_40225(class_1972.field_9471)||biome.method_40225(class_1972.field_38748)) pool=new SiteKind[]{HOLLOW_WELL,WATCHSTONES,SHED_DEN,NAMELESS_GRAVES};
    else if(biome.method_40220(class_6908.field_36515)||biome.method_40220(class_6908.field_36512)) pool=new SiteKind[]{SURVEY_TOWER,ABANDONED_CAMP,OBSERVER_HUT,WATCHSTONES};
    else if(biome.method_40220(class_6908.field_36517)) pool=new SiteKind[]{WATCHSTONES,OBSERVER_HUT,SHED_DEN,ABANDONED_CAMP};
    else pool=new SiteKind[]{BELL_CHAPEL,NAMELESS_GRAVES,HOLLOW_WELL,SURVEY_TOWER,ABANDONED_CAMP};
    // Pool members are equally likely: 1 in 5 in the fallback pool and 1 in 4 elsewhere.
    // BELL_CHAPEL can only come from the fallback pool.
    return pool[random.method_43048(pool.length)];
  }
}
