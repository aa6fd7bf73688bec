/*
 * Decides from the seed alone whether a chunk hosts a major site or a trace site, so any chunk can
 * be tested without stored state. Space is cut into square regions of spacing chunks, each with
 * one hashed candidate chunk and a priority. A candidate survives unless an earlier-ordered
 * candidate lies within the minimum distance. A trace must also keep clear of every surviving
 * major.
 */
package dev.pelrilix.world;

/** Fully lazy, deterministic site rosters. */
public final class SitePlacement {
  public static final int MAJOR_DISTANCE_CHUNKS=34;
  public static final int TRACE_DISTANCE_CHUNKS=12;
  public static final int MIXED_DISTANCE_CHUNKS=18;
  private static final long MAJOR_SALT=24568949413073747L;
  private static final long TRACE_SALT=92712258979155L;
  private SitePlacement(){}

  /**
   * Scrambles all 64 bits so that adjacent regions get unrelated hashes.
   */
  private static long mix(long v){
    v=(v^(v>>>30))*-4658895280553007687L; v=(v^(v>>>27))*-7723592293110705685L;
    return v^(v>>>31);
  }

  public record Candidate(int chunkX,int chunkZ,long priority){}

  /**
   * The lower bounds keep spacing-4 positive in raw, so floorMod never gets zero.
   */
  public static int majorSpacing(int configured){return Math.clamp(configured,24,64);}
  public static int traceSpacing(int configured){return Math.clamp(configured,12,32);}

  private static Candidate raw(long seed,int rx,int rz,int spacing,long salt){
    long h=mix(seed^(rx*341873128712L)^(rz*132897987541L)^salt);
    // Offsets run from 2 to spacing-3, keeping candidates at least 2 chunks inside their region.
    // Spacing 24 gives offsets 2 to 21.
    int ox=2+Math.floorMod(h,spacing-4), oz=2+Math.floorMod(mix(h),spacing-4);
    return new Candidate(rx*spacing+ox,rz*spacing+oz,mix(h^0x465249474854L));
  }

  public static Candidate majorInRegion(long seed,int rx,int rz,int spacing){
    return raw(seed,rx,rz,majorSpacing(spacing),MAJOR_SALT);
  }

  public static Candidate traceInRegion(long seed,int rx,int rz,int spacing){
    return raw(seed,rx,rz,traceSpacing(spacing),TRACE_SALT);
  }

  private static boolean before(Candidate a,Candidate b){
    int priority=Long.compareUnsigned(a.priority,b.priority);
    // The lower unsigned priority comes first, with ties broken by chunkX then chunkZ. Of two
    // distinct candidates exactly one comes first, so they cannot reject each other.
    return priority!=0?priority<0:(a.chunkX!=b.chunkX?a.chunkX<b.chunkX:a.chunkZ<b.chunkZ);
  }

  private static boolean tooClose(Candidate a,Candidate b,int radius){
    long dx=(long)a.chunkX-b.chunkX,dz=(long)a.chunkZ-b.chunkZ;
    return dx*dx+dz*dz<(long)radius*radius;
  }

  private static boolean survives(long seed,Candidate candidate,int spacing,int distance,long salt){
    int rx=Math.floorDiv(candidate.chunkX,spacing),rz=Math.floorDiv(candidate.chunkZ,spacing);
    // ceil(distance/spacing)+1 regions are scanned each way. Distance 34 at spacing 24 gives 3, a
    // 7 by 7 block, and neighbors count even if they fail themselves.
    int neighbors=(distance+spacing-1)/spacing+1;
    for(int x=rx-neighbors;x<=rx+neighbors;x++)for(int z=rz-neighbors;z<=rz+neighbors;z++)if(x!=rx||z!=rz){
      Candidate other=raw(seed,x,z,spacing,salt);
      if(tooClose(candidate,other,distance)&&before(other,candidate)) return false;
    }
    return true;
  }

  public static boolean isCandidate(long seed,int chunkX,int chunkZ,int spacing){
    spacing=majorSpacing(spacing); Candidate c=raw(seed,Math.floorDiv(chunkX,spacing),Math.floorDiv(chunkZ,spacing),spacing,MAJOR_SALT);
    return c.chunkX==chunkX&&c.chunkZ==chunkZ&&survives(seed,c,spacing,MAJOR_DISTANCE_CHUNKS,MAJOR_SALT);
  }

  public static boolean isTraceCandidate(long seed,int chunkX,int chunkZ,int majorSpacing,int traceSpacing){
    majorSpacing=majorSpacing(majorSpacing); traceSpacing=traceSpacing(traceSpacing);
    Candidate trace=raw(seed,Math.floorDiv(chunkX,traceSpacing),Math.floorDiv(chunkZ,traceSpacing),traceSpacing,TRACE_SALT);
    if(trace.chunkX!=chunkX||trace.chunkZ!=chunkZ||!survives(seed,trace,traceSpacing,TRACE_DISTANCE_CHUNKS,TRACE_SALT)) return false;
    int rx=Math.floorDiv(chunkX,majorSpacing),rz=Math.floorDiv(chunkZ,majorSpacing);
    int neighbors=(MIXED_DISTANCE_CHUNKS+majorSpacing-1)/majorSpacing+1;
    // This loop includes the trace's own major region.
    for(int x=rx-neighbors;x<=rx+neighbors;x++)for(int z=rz-neighbors;z<=rz+neighbors;z++){
      Candidate major=raw(seed,x,z,majorSpacing,MAJOR_SALT);
      if(tooClose(trace,major,MIXED_DISTANCE_CHUNKS)&&survives(seed,major,majorSpacing,MAJOR_DISTANCE_CHUNKS,MAJOR_SALT)) return false;
    }
    return true;
  }
}
