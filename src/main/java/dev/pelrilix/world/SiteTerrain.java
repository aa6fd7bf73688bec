/*
 * Tests whether a square around a column is flat and open enough for a SiteKind. If so, it returns
 * the floor origin and each column's ground height. inspect walks each column down to ground,
 * limits the spread, sets the floor one above the median, then checks from 6 below to height above
 * it.
 */
package dev.pelrilix.world;

import java.util.Arrays;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_5281;

/** Verified foundation for a site. */
public record SiteTerrain(class_2338 origin,int radius,int[][] ground){
  public static boolean ground(class_2680 s){
    return s.method_26164(class_3481.field_29822)||s.method_26164(class_3481.field_25806)||s.method_26164(class_3481.field_15466)
      ||s.method_27852(class_2246.field_10255)||s.method_27852(class_2246.field_10460)||s.method_27852(class_2246.field_10491)
      ||s.method_27852(class_2246.field_37576)||s.method_27852(class_2246.field_10225)||s.method_27852(class_2246.field_10295);
  }
  private static boolean vegetation(class_2680 s){
    return s.method_26215()||(s.method_45474()&&s.method_26227().method_15769())||s.method_26164(class_3481.field_15503);
  }
  public static SiteTerrain inspect(class_5281 world,int x,int z,SiteKind kind){
    int r=kind.radius,size=r*2+1;
    // For radius 6, x 22 spans 16 to 28, inside chunk 1. x 21 spans 15 to 27 and fails.
    if(x-r>>4!=(x+r)>>4||z-r>>4!=(z+r)>>4) return null; // exact small reads, never generate a neighbor chunk
    int[][] heights=new int[size][size]; int[] sorted=new int[size*size]; int n=0;
    for(int dx=-r;dx<=r;dx++)for(int dz=-r;dz<=r;dz++){
      var mapType=world instanceof class_3218?class_2902.class_2903.field_13202:class_2902.class_2903.field_13194;
      int top=world.method_8624(mapType,x+dx,z+dz)-1, y=top;
      // Descends at most 40 blocks, and only through states that pass vegetation.
      for(int steps=0;steps<40&&!ground(world.method_8320(new class_2338(x+dx,y,z+dz)));steps++,y--){
        if(!vegetation(world.method_8320(new class_2338(x+dx,y,z+dz)))) return null;
      }
      if(!ground(world.method_8320(new class_2338(x+dx,y,z+dz)))) return null;
      heights[dx+r][dz+r]=y; sorted[n++]=y;
    }
    Arrays.sort(sorted);
    // Ground heights 64 to 67 pass only for a major kind.
    if(sorted[sorted.length-1]-sorted[0]> (kind.major()?3:2)) return null;
    // The cell count is odd, so this is an exact median. A median of 64 puts the floor at 65.
    int y=sorted[sorted.length/2]+1;
    if(y-7<=world.method_31607() || y+kind.height+2>=world.method_31600()) return null;
    for(int dx=-r;dx<=r;dx++)for(int dz=-r;dz<=r;dz++){
      if(!world.method_37368(new class_2338(x+dx,y,z+dz))) return null;
      for(int dy=-6;dy<=kind.height;dy++){
        class_2338 p=new class_2338(x+dx,y+dy,z+dz); class_2680 s=world.method_8320(p);
        // A block entity, fluid or tagged state anywhere in the volume rejects the site.
        if(s.method_31709()||!s.method_26227().method_15769()||s.method_26164(class_3481.field_15475)) return null;
        if(dy>=0&&!vegetation(s)&&!ground(s)) return null;
        if(dy<0&&!s.method_26215()&&!ground(s)&&!vegetation(s)) return null;
      }
    }
    return new SiteTerrain(new class_2338(x,y,z),r,heights);
  }
}
