/*
 * Builds a fresh SiteBlueprint for each SiteKind by dispatching to the private builder that
 * matches it. Each builder records single cells with put, inclusive cuboids with box, one marker
 * point and a named cache point, all relative to the site origin, and chains calls because those
 * methods return the blueprint. Call order inside a builder shapes the result: several builders
 * fill a region first and then write other blocks inside it. Callers such as SiteCommands.place
 * get a new instance on every call.
 */
package dev.pelrilix.world;

import dev.pelrilix.ModContent;
import dev.pelrilix.block.WitnessStoneBlock;

import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2350;
import net.minecraft.class_2399;
import net.minecraft.class_2465;
import net.minecraft.class_2510;
import net.minecraft.class_2756;
import net.minecraft.class_3709;
import net.minecraft.class_3749;
import net.minecraft.class_3867;
import net.minecraft.class_3922;

public final class SiteBlueprints {
    private SiteBlueprints() {}

    /**
     * The switch expression has no default, so adding a SiteKind constant without a case here
     * stops compilation instead of failing at run time.
     */
    public static SiteBlueprint create(SiteKind kind) {
        return switch (kind) {
            case WATCHSTONES -> watchstones();
            case HOLLOW_WELL -> well();
            case NAMELESS_GRAVES -> graves();
            case BELL_CHAPEL -> chapel();
            case SURVEY_TOWER -> tower();
            case ABANDONED_CAMP -> camp();
            case OBSERVER_HUT -> hut();
            case SHED_DEN -> den();
            case LOST_PACK -> pack();
            case ASH_CIRCLE -> ashes();
            case HANGING_CHARM -> charm();
            case SCRATCHED_MARKER -> trail();
        };
    }

    /**
     * Fills the column from y 0 to height inclusive, which is height + 1 cells, then stacks two
     * cells above it and sets one ground cell on the +z side. With height 3 the column covers y
     * 0..3 and the caps sit at y 4 and 5.
     */
    private static void pillar(SiteBlueprint b, int x, int z, int height) {
        b.box(x, 0, z, x, height, z, class_2246.field_28900);
        b.put(x, height + 1, z, class_2246.field_28904);
        b.put(x, height + 2, z, class_2246.field_28902);
        b.put(x, 0, z + 1, class_2246.field_9989);
    }

    private static SiteBlueprint watchstones() {
        SiteBlueprint b = new SiteBlueprint();
        // Seven stones in a rough ring about five cells out from the origin.
        int[][] stones = {{0,-5},{4,-4},{5,0},{3,4},{-3,4},{-5,0},{-4,-4}};
        for (int i = 0; i < stones.length; i++) {
            int x = stones[i][0], z = stones[i][1];
            // i % 3 cycles the heights, so the seven pillars get heights 3, 4, 5, 3, 4, 5, 3.
            pillar(b, x, z, 3 + (i % 3));
            // Chooses the facing from the larger of |x| and |z| and its sign. For (5,0) the x test
            // wins and x > 0 picks the first x option; for (3,4) the z test wins and z > 0 picks
            // the first z option.
            class_2350 inward = Math.abs(x) > Math.abs(z) ? (x > 0 ? class_2350.field_11039 : class_2350.field_11034) : (z > 0 ? class_2350.field_11043 : class_2350.field_11035);
            // The stone goes at y = height, the top cell of the column pillar just wrote, so it
            // must come after pillar.
            b.put(x, 3 + (i % 3), z, ModContent.WITNESS_STONE.method_9564().method_11657(WitnessStoneBlock.FACING, inward));
        }
        // A 5×5 layer one below the origin, whose centre cell is then replaced and marked.
        b.box(-2, -1, -2, 2, -1, 2, class_2246.field_28892);
        b.put(0, -1, 0, class_2246.field_28904).marker(0, 0, 0);
        // s = -1 and 1 place the pairs (-2,0,0), (2,0,0) and (-1,0,-2), (1,0,-2).
        for (int s : new int[]{-1, 1}) {
            b.put(s * 2, 0, 0, class_2246.field_22110);
            b.put(s, 0, -2, class_2246.field_28048);
        }
        b.put(-1, -1, 1, class_2246.field_9989).cache(-1, -2, 1, "watchstones");
        b.box(-2, -2, 0, 0, -2, 2, class_2246.field_28900).cache(-1, -2, 1, "watchstones");
        return b;
    }

    private static SiteBlueprint well() {
        SiteBlueprint b = new SiteBlueprint();
        // The outer 5×5 box runs from y -5 to 0 and the 3×3 box is written inside it afterwards,
        // leaving a one-cell shell around the shaft.
        b.box(-2, -5, -2, 2, 0, 2, class_2246.field_10065).box(-1, -4, -1, 1, 0, 1, class_2246.field_10124);
        // Lays the shaft bottom on the y -4 layer before the cells on x = 1 below are changed.
        b.box(-1, -4, -1, 1, -4, 1, class_2246.field_10255);
        // The three cells x=1, z=-1..1 on the y -4 layer.
        for (int z = -1; z <= 1; z++) b.put(1, -4, z, class_2246.field_10166);
        // Four ladder-like cells at (0, -3..0, 1), with the facing property set through
        // class_2399.field_11253.
        for (int y = -3; y <= 0; y++) b.put(0, y, 1, class_2246.field_9983.method_9564().method_11657(class_2399.field_11253, class_2350.field_11043));
        // The cache sits inside the shaft at y -3, above the bottom layer.
        b.cache(-1, -3, -1, "hollow_well");
        // Two posts at x = -2 and 2 rise from y 1 to 4, and the 7×5 roof at y 5 rests on them.
        b.box(-2, 1, 0, -2, 4, 0, class_2246.field_10132).box(2, 1, 0, 2, 4, 0, class_2246.field_10132);
        b.box(-3, 5, -2, 3, 5, 2, class_2246.field_10500);
        // Two stacked cells and the one below at y 2 hang from the roof down the shaft's centre
        // line.
        b.put(0, 4, 0, class_2246.field_23985).put(0, 3, 0, class_2246.field_23985);
        b.put(0, 2, 0, class_2246.field_10593);
        b.put(-3, 0, 2, class_2246.field_10255).marker(0, 0, 3);
        b.put(3, 0, 1, class_2246.field_10343);
        return b;
    }

    private static SiteBlueprint graves() {
        SiteBlueprint b = new SiteBlueprint();
        // x takes -4, 0, 4 and z takes -3, 1, giving six slots; the skip of (4,1) leaves five
        // graves.
        for (int x = -4; x <= 4; x += 4) for (int z = -3; z <= 1; z += 4) {
            if (x == 4 && z == 1) continue;
            // Each grave is three cells long in z at y -1, with one cell at its head on y 0 and 1
            // and another at its foot at z + 2.
            b.box(x, -1, z, x, -1, z + 2, class_2246.field_10520);
            b.put(x, 0, z, class_2246.field_10059);
            b.put(x, 1, z, class_2246.field_10552);
            b.put(x, 0, z + 2, class_2246.field_10606);
        }
        // Fences the north edge at z = -5 and the west side fully, but the east side stops at z =
        // 2, leaving z 3..4 open.
        b.box(-5, 0, -5, 5, 0, -5, class_2246.field_10625);
        b.box(-5, 0, -4, -5, 0, 4, class_2246.field_9990);
        b.box(5, 0, -4, 5, 0, 2, class_2246.field_9990);
        // Digs a 3×2×3 chamber at y -3..-2, then a two-cell shaft at x 0 through y -2..-1 and z
        // 1..2.
        b.box(-1, -3, 0, 1, -2, 2, class_2246.field_10255).box(0, -2, 1, 0, -1, 2, class_2246.field_10124);
        // The cache cell sits in that shaft, then the cell above it at y -1 is covered.
        b.cache(0, -2, 1, "nameless_graves").put(0, -1, 1, class_2246.field_10024);
        b.marker(0,0,5);
        return b;
    }

    private static SiteBlueprint chapel() {
        SiteBlueprint b = new SiteBlueprint();
        // Floor 9 wide (x -4..4) and 10 deep (z -4..5), one below the origin.
        b.box(-4, -1, -4, 4, -1, 5, class_2246.field_10416);
        for (int x : new int[]{-4, 4}) {
            b.box(x, 0, -4, x, 4, 3, class_2246.field_10065);
            // Each side wall is opened at y 1..3 over z -2..-1 and z 1..2, and each opening's
            // bottom cell is then filled.
            b.box(x, 1, -2, x, 3, -1, class_2246.field_10124).box(x, 1, 1, x, 3, 2, class_2246.field_10124);
            b.put(x, 1, -2, class_2246.field_10576).put(x, 1, 1, class_2246.field_10576);
            b.box(x, 4, -4, x, 4, 4, class_2246.field_10010);
        }
        // Front wall at z = -4 with a 3×3 opening at x -1..1, y 1..3, whose centre column is
        // partly refilled at y 1 and 2.
        b.box(-4, 0, -4, 4, 4, -4, class_2246.field_10056).box(-1, 1, -4, 1, 3, -4, class_2246.field_10124);
        b.put(0, 1, -4, class_2246.field_10576).put(0, 2, -4, class_2246.field_10576);
        // The west roof row at x = -3 spans all eight z values, the east row only z -3..-1, and
        // the y 6 ridge only z -3 and -2.
        for (int z = -3; z <= 4; z++) {
            b.put(-3, 5, z, class_2246.field_10616.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034));
            if (z < 0) b.put(3, 5, z, class_2246.field_10616.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039));
            if (z < -1) b.box(-2, 6, z, 2, 6, z, class_2246.field_10500);
        }
        // Two posts at x = ±2 on z = 5 reach y 8 and are capped at y 9, and the y 8 beam joins
        // them so the block at (0,7,5) hangs beneath it.
        for (int x : new int[]{-2,2}) { b.box(x, 0, 5, x, 8, 5, class_2246.field_28900); b.put(x, 9, 5, class_2246.field_28902); }
        b.box(-2, 8, 5, 2, 8, 5, class_2246.field_28900);
        b.put(0, 7, 5, class_2246.field_16332.method_9564().method_11657(class_3709.field_16326, class_3867.field_17099));
        // Seven cells from y 0 to 6 lead up to the two platform cells at y 6 placed next.
        for (int y = 0; y <= 6; y++) b.put(2, y, 4, class_2246.field_9983.method_9564().method_11657(class_2399.field_11253, class_2350.field_11043));
        b.put(1, 6, 4, class_2246.field_10500).put(0, 6, 4, class_2246.field_10500);
        // Four seats at (±2,0,0) and (±2,0,2), all with the same facing.
        for (int z : new int[]{0,2}) for (int x : new int[]{-2,2}) b.put(x,0,z, class_2246.field_10616.method_9564().method_11657(class_2510.field_11571, class_2350.field_11035));
        // Three-cell row at z = -3, with the marker one above its centre.
        b.box(-1,0,-3,1,0,-3,class_2246.field_28896).marker(0,1,-3);
        b.put(-1, 1, -3, class_2246.field_22110).put(1, 1, -3, class_2246.field_22110);
        b.cache(3, 0, -3, "bell_chapel").put(-3, 3, -3, class_2246.field_10343);
        return b;
    }

    private static SiteBlueprint tower() {
        SiteBlueprint b = new SiteBlueprint();
        for (int x : new int[]{-3,3}) for (int z : new int[]{-3,3}) {
            // Four corner posts at x, z = ±3 run twelve cells from y -1 to 10, each on a 3×3 pad
            // at y -1.
            b.box(x,-1,z,x,10,z,class_2246.field_10037);
            b.box(x-1,-1,z-1,x+1,-1,z+1,class_2246.field_10445);
        }
        // The y 7 floor has its cell (0,7,2) cleared; that is the top of the ladder column placed
        // below at y 0..7.
        b.box(-3,7,-3,3,7,3,class_2246.field_9975).put(0,7,2,class_2246.field_10124);
        // The y 8 railing covers the north edge and both sides, and on the south edge only x
        // -2..-1 and 1..2, leaving x = 0 open over the ladder.
        b.box(-3,8,-3,3,8,-3,class_2246.field_10020); b.box(-3,8,-2,-3,8,3,class_2246.field_10020);
        b.box(3,8,-2,3,8,3,class_2246.field_10020); b.box(-2,8,3,-1,8,3,class_2246.field_10020).box(1,8,3,2,8,3,class_2246.field_10020);
        b.box(0,0,3,0,7,3,class_2246.field_10037);
        for (int y=0;y<=7;y++) b.put(0,y,2,class_2246.field_9983.method_9564().method_11657(class_2399.field_11253,class_2350.field_11043));
        // The y 11 roof covers z -3..1 only.
        b.box(-3,11,-3,3,11,1,class_2246.field_10071);
        b.box(-3,4,-3,3,4,-3,class_2246.field_10436.method_9564().method_11657(class_2465.field_11459,class_2350.class_2351.field_11048));
        b.put(0,10,0,class_2246.field_16541.method_9564().method_11657(class_3749.field_16545,true));
        b.cache(2, 8, -2, "survey_tower").marker(-1,0,1);
        b.put(-2, 8, -2, class_2246.field_16336).put(3, 10, 2, class_2246.field_10343);
        return b;
    }

    private static SiteBlueprint camp() {
        SiteBlueprint b = new SiteBlueprint();
        b.put(0,0,0,class_2246.field_17350.method_9564().method_11657(class_3922.field_17352,false));
        // Two log-like rows with an axis property set: x = -3 from z -2 to 1 (4 cells).
        b.box(-3,0,-2,-3,0,1,class_2246.field_10436.method_9564().method_11657(class_2465.field_11459,class_2350.class_2351.field_11051));
        b.box(2,0,-2,2,0,0,class_2246.field_10423).put(2,0,1,class_2246.field_10446);
        b.box(-2,0,2,-2,0,4,class_2246.field_10473).put(-2,0,1,class_2246.field_10466);
        b.box(2,0,2,2,0,4,class_2246.field_10209);
        // Three cells along z = -3 with a post at x = 2 rising from y 1 to 3 under the y 3 cover.
        b.box(1,0,-3,3,0,-3,class_2246.field_10132); b.box(2,1,-3,2,3,-3,class_2246.field_10132);
        b.box(1,3,-2,3,3,1,class_2246.field_10423).box(0,2,-2,0,2,1,class_2246.field_10423);
        b.put(1,0,3,class_2246.field_10593).cache(-2,0,-3,"abandoned_camp");
        b.put(0,0,-3,class_2246.field_9980).marker(0,0,3);
        return b;
    }

    private static SiteBlueprint hut() {
        SiteBlueprint b = new SiteBlueprint();
        // A 9×9 floor at y -1 whose inner 7×7 is then replaced.
        b.box(-4,-1,-4,4,-1,4,class_2246.field_10445).box(-3,-1,-3,3,-1,3,class_2246.field_10075);
        for (int x:new int[]{-4,4}) for(int z:new int[]{-4,4}) b.box(x,0,z,x,4,z,class_2246.field_10010);
        b.box(-3,0,-4,3,3,-4,class_2246.field_10075); b.box(-4,0,-3,-4,3,3,class_2246.field_10075).box(4,0,-3,4,3,3,class_2246.field_10075);
        // The south wall at z = 4 is written and then the cells (0, 0..1, 4) are cleared for the
        // doorway.
        b.box(-3,0,4,3,3,4,class_2246.field_10075).box(0,0,4,0,1,4,class_2246.field_10124);
        // Opens 1×3 windows in both side walls at y 1..2, z -1..1.
        for(int x:new int[]{-4,4}) b.box(x,1,-1,x,2,1,class_2246.field_10124);
        b.put(-4,1,0,class_2246.field_10576); b.put(0,0,4,class_2246.field_10403.method_9564().method_11657(class_2323.field_10938,class_2350.field_11043));
        // The two doorway cells get the same block and facing; the y 1 cell also gets a
        // class_2323.field_10946 value.
        b.put(0,1,4,class_2246.field_10403.method_9564().method_11657(class_2323.field_10938,class_2350.field_11043).method_11657(class_2323.field_10946,class_2756.field_12609));
        // Roof height uses integer division: |x| = 0 gives y 6, |x| 1 or 2 give 5, |x| 3 or more
        // give 4. The condition skips every cell with x ≥ 2 and z ≥ 1.
        for(int x=-5;x<=5;x++)for(int z=-5;z<=5;z++){ int y=4+(4-Math.min(4,Math.abs(x)))/2; if(x<=1||z<=0)b.put(x,y,z,class_2246.field_10500); }
        b.box(-3,0,-3,-3,1,-2,class_2246.field_10504).put(-2,0,-3,class_2246.field_9980);
        b.put(-2,1,-3,class_2246.field_16541).put(3,0,-3,class_2246.field_16328);
        b.cache(2,0,-3,"observer_hut").marker(0,0,-2).put(3,3,3,class_2246.field_10343).put(-3,3,3,class_2246.field_10343);
        b.put(2,0,1,class_2246.field_10591).put(2,0,2,class_2246.field_10591);
        return b;
    }

    private static SiteBlueprint den() {
        SiteBlueprint b = new SiteBlueprint();
        // A 9×3×8 block from y -3 to -1 is hollowed to y -2..-1, leaving the y -3 layer and a
        // one-cell rim.
        b.box(-4,-3,-4,4,-1,3,class_2246.field_9989).box(-3,-2,-3,3,-1,2,class_2246.field_10124);
        b.box(-4,0,-4,4,2,-4,class_2246.field_9989); b.box(-4,0,-3,-4,2,3,class_2246.field_9989).box(4,0,-3,4,2,3,class_2246.field_9989);
        // The roof is stepped, y 3 at x = ±3 and y 4 across x -2..2, and covers only z -4..1.
        for(int z=-4;z<=1;z++){b.put(-3,3,z,class_2246.field_10405);b.box(-2,4,z,2,4,z,class_2246.field_10405);b.put(3,3,z,class_2246.field_10405);}
        for(int x:new int[]{-2,2}){b.box(x,-1,-1,x,1,-1,class_2246.field_10166);b.put(x,2,-1,class_2246.field_10481); b.put(x,-2,0,class_2246.field_10113).put(x,-2,1,class_2246.field_10446);}
        b.box(-1,-1,3,1,-1,4,class_2246.field_10392); b.put(0,-2,2,class_2246.field_10392).marker(0,-2,0);
        b.cache(2,-2,-3,"shed_den").put(-2,0,-3,class_2246.field_10343); b.put(0,3,-2,class_2246.field_23985).put(0,2,-2,class_2246.field_22110.method_9564().method_11657(class_3749.field_16545,true));
        return b;
    }

    private static SiteBlueprint pack() {
        return new SiteBlueprint()
            .put(-1,0,0,class_2246.field_10071).cache(0,0,0,"lost_pack").put(1,0,0,class_2246.field_10473).put(1,0,1,class_2246.field_10428).marker(0,0,2);
    }

    private static SiteBlueprint ashes() {
        SiteBlueprint b = new SiteBlueprint();
        // x² + z² ≤ 5 keeps 21 of the 25 cells, dropping the four corners where the sum is 8.
        for(int x=-2;x<=2;x++)for(int z=-2;z<=2;z++) if(x*x+z*z<=5) b.put(x,-1,z,class_2246.field_23869);
        b.put(0,0,0,class_2246.field_23860.method_9564().method_11657(class_3922.field_17352,false));
        // The cache lies two below and one west of the origin, with the cell above it at y -1
        // replaced.
        b.cache(-1,-2,0,"ash_circle").put(-1,-1,0,class_2246.field_23872).marker(1,0,1);
        return b;
    }

    private static SiteBlueprint charm() {
        return new SiteBlueprint()
            .box(-1,0,0,-1,4,0,class_2246.field_10244).box(-1,4,0,1,4,0,class_2246.field_10244).put(1,3,0,class_2246.field_23985).put(1,2,0,class_2246.field_23985).put(1,1,0,class_2246.field_10481)
            .cache(-1,-2,1,"hanging_charm").put(-1,-1,1,class_2246.field_10255).marker(0,0,1);
    }

    private static SiteBlueprint trail() {
        // Three stacked cells at the origin with the marker just south and the cache below and
        // west, covered at y -1.
        return new SiteBlueprint().put(0,0,0,class_2246.field_9989).put(0,1,0,class_2246.field_10552).put(0,2,0,class_2246.field_10351).marker(0,0,1).cache(-1,-2,0,"scratched_marker").put(-1,-1,0,class_2246.field_10255).put(1,0,1,class_2246.field_10428);
    }
}
