/*
 * Builds a structure as block states keyed by offsets from a centre, with chest offsets mapped to
 * loot table names and one marker offset. Builder calls return this so they chain, and a later put
 * at the same offset replaces the earlier state. place rotates every offset, checks bounds and
 * that the world accepts each target before writing anything, then levels the ground, clears the
 * space above, and writes the blocks. It then makes a second state pass over non-marker blocks,
 * seeds the chests, and configures the marker's block entity.
 */
package dev.pelrilix.world;

import dev.pelrilix.PelriLix;
import dev.pelrilix.ModContent;
import dev.pelrilix.block.WitnessStoneBlock;
import dev.pelrilix.block.WitnessStoneBlockEntity;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class SiteBlueprint {
	/**
	 * Insertion order sets write order. Re-putting an existing offset changes its state but keeps
	 * its original position in that order.
	 */
	private final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
	private final Map<class_2338, String> caches = new LinkedHashMap<>();
	/**
	 * Until marker is called this default offset is the anchor, and place throws if no witness
	 * stone entity ends up there.
	 */
	private class_2338 marker = class_2338.field_10980;

	public SiteBlueprint put(int x, int y, int z, class_2248 block) { return put(x, y, z, block.method_9564()); }
	public SiteBlueprint put(int x, int y, int z, class_2680 state) { blocks.put(new class_2338(x, y, z), state); return this; }
	public SiteBlueprint box(int x1, int y1, int z1, int x2, int y2, int z2, class_2248 block) { return box(x1, y1, z1, x2, y2, z2, block.method_9564()); }
	public SiteBlueprint box(int x1, int y1, int z1, int x2, int y2, int z2, class_2680 state) {
		// Both corners are inclusive, so box(0,0,0,2,0,1) writes 3 by 1 by 2 = 6 positions. If a
		// low corner exceeds its high corner, nothing is written.
		for (int x = x1; x <= x2; x++) for (int y = y1; y <= y2; y++) for (int z = z1; z <= z2; z++) put(x, y, z, state);
		return this;
	}
	public SiteBlueprint marker(int x, int y, int z) {
		marker = new class_2338(x, y, z);
		return put(x, y, z, ModContent.WITNESS_STONE.method_9564().method_11657(WitnessStoneBlock.FACING, class_2350.field_11035));
	}
	/**
	 * The chest block goes into blocks at the same offset, so place can later find its block
	 * entity there.
	 */
	public SiteBlueprint cache(int x, int y, int z, String table) { caches.put(new class_2338(x, y, z), table); return put(x, y, z, class_2246.field_10034); }
	public Map<class_2338, class_2680> blocks() { return Collections.unmodifiableMap(blocks); }
	public class_2338 markerOffset() { return marker; }

	public static class_2338 rotate(class_2338 pos, class_2470 rotation) { return pos.method_10070(rotation); }

	public boolean place(class_5281 world, SiteTerrain terrain, SiteKind kind, class_2470 rotation, long seed) {
		class_2338 center = terrain.origin();
		int r = terrain.radius();
		Set<class_2338> occupiedColumns = new HashSet<>();
		for (var entry : blocks.entrySet()) {
			class_2338 offset = rotate(entry.getKey(), rotation);
			// Rotated offsets must fit the terrain radius horizontally and lie between -5 and
			// kind.height vertically. A breach is a blueprint error, so it throws rather than
			// returning false.
			if (Math.abs(offset.method_10263()) > r || Math.abs(offset.method_10260()) > r
					|| offset.method_10264() > kind.height || offset.method_10264() < -5)
				throw new IllegalStateException("Blueprint exceeds its preflight bounds: " + kind.id);
			// Returning here happens before any block is written, so a rejected site leaves the
			// world unchanged.
			if (!world.method_37368(center.method_10081(offset))) return false;
			// y is dropped so each footprint column is recorded once.
			occupiedColumns.add(new class_2338(offset.method_10263(), 0, offset.method_10260()));
		}
		for (int dx = -r; dx <= r; dx++) for (int dz = -r; dz <= r; dz++) {
			boolean occupied = occupiedColumns.contains(new class_2338(dx, 0, dz));
			// Columns outside a circle of radius r are skipped unless the blueprint uses them. The
			// +2 slack means r = 3 keeps (3,1), since 10 <= 11, but skips (3,2), since 13 > 11.
			if (!occupied && dx * dx + dz * dz > r * r + 2) continue;
			// The ground array is indexed from -r shifted to 0, so it must be at least 2r + 1 wide
			// in each axis.
			int ground = terrain.ground()[dx + r][dz + r];
			// Fills from the ground height, or from one below the centre if the ground is higher,
			// up to centre - 1. With ground 60 and centre 64 this writes y 60 to 63, and 63 gets
			// the top block.
			for (int y = Math.min(ground, center.method_10264() - 1); y < center.method_10264(); y++)
				world.method_8652(new class_2338(center.method_10263() + dx, y, center.method_10260() + dz),
						(y == center.method_10264() - 1 ? class_2246.field_10253 : class_2246.field_9989).method_9564(), 2);
			for (int y = center.method_10264(); y <= center.method_10264() + kind.height; y++) {
				class_2338 pos = new class_2338(center.method_10263() + dx, y, center.method_10260() + dz);
				if (!world.method_8320(pos).method_26215()) world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
			}
		}
		for (var entry : blocks.entrySet())
			world.method_8652(center.method_10081(rotate(entry.getKey(), rotation)), entry.getValue().method_26186(rotation), 2);
		// This runs after every block is written, so each recomputed state sees its final
		// neighbours. The witness stone is skipped so its written state stays as is.
		for (var entry : blocks.entrySet()) {
			class_2338 pos = center.method_10081(rotate(entry.getKey(), rotation));
			if (!(world.method_8320(pos).method_26204() instanceof WitnessStoneBlock))
				world.method_8652(pos, class_2248.method_9510(world.method_8320(pos), world, pos), 2);
		}
		for (var entry : caches.entrySet()) {
			class_2338 pos = center.method_10081(rotate(entry.getKey(), rotation));
			// XOR with the packed position gives each chest of one site its own loot seed.
			if (world.method_8321(pos) instanceof class_2595 chest)
				chest.method_54867(class_5321.method_29179(class_7924.field_50079,
						PelriLix.id("chests/" + entry.getValue())), seed ^ pos.method_10063());
		}
		class_2338 anchor = center.method_10081(rotate(marker, rotation));
		if (world.method_8321(anchor) instanceof WitnessStoneBlockEntity stone) {
			stone.configure(kind, seed);
			// Tracking happens only in a server world whose server check passes, but the stone is
			// configured in every case.
			if (world instanceof class_3218 server && server.method_8503().method_18854()) SiteEvents.track(server, anchor);
			return true;
		}
		throw new IllegalStateException("Missing landmark anchor at " + anchor);
	}
}
