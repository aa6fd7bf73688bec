/*
 * A placeable ward column that holds zero to four charges, adds its position to the per-server
 * EncounterState ward list when placed and removes it when replaced by a different block.
 * Placement starts a scheduled tick every 1200 game ticks. That tick burns one charge only at
 * night with a player within 32 blocks, then always reschedules itself. Using the block with one
 * of two accepted fuel items refills it to full; any other use shows the current count.
 */
package dev.pelrilix.block;

import com.mojang.serialization.MapCodec;

import dev.pelrilix.ModContent;
import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.director.EncounterState;
import dev.pelrilix.director.Pacing;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

public final class ThresholdWardBlock extends class_2248 {
    /**
     * Charge count from 0 to 4; new wards start at 4, and a spent ward stays in the world at 0.
     */
    public static final class_2758 CHARGES = class_2758.method_11867("charges", 0, 4);
    public static final MapCodec<ThresholdWardBlock> CODEC = method_54094(ThresholdWardBlock::new);

    public ThresholdWardBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(CHARGES, 4));
    }

    @Override protected MapCodec<? extends class_2248> method_53969() { return CODEC; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CHARGES);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Outline is an 8x16x8 column centred in the block: 4 to 12 sixteenths in x and z, full
        // height.
        return class_2248.method_9541(4, 0, 4, 12, 16, 12);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        // Only the server records wards and starts the tick chain.
        if (world instanceof class_3218 server) {
            EncounterState encounterState = EncounterState.get(server);
            // The ward list is capped at 256 entries; past that the ward is not recorded but still
            // gets its tick scheduled below.
            if (encounterState.wards.size() < 256) {
                // Stored as an immutable copy, because a block position passed in can be a mutable
                // instance.
                encounterState.wards.add(pos.method_10062());
            }
            encounterState.method_80();
            // 1200 ticks is one minute at the standard 20 ticks per second.
            server.method_39279(pos, this, 1200);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int charges = state.method_11654(CHARGES);
        // Example: a full ward checked four times in a row at night with a player nearby goes 4,
        // 3, 2, 1, 0 over four minutes, then stays silent.
        if (charges > 0 && Pacing.isNight(world.method_8532()) && world.method_18459(pos.method_10263(), pos.method_10264(), pos.method_10260(), 32, false) != null) {
            world.method_8652(pos, state.method_11657(CHARGES, charges - 1), 3);
            EncounterDirector.sound(world, class_243.method_24953(pos), ModContent.WARD_SOUND, 0.3F);
        }
        // Rescheduled unconditionally, so the check keeps running through daytime and while the
        // ward is empty.
        world.method_39279(pos, this, 1200);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        class_1799 stack = player.method_6047();
        // Main-hand refuel path: any count below 4 is set straight to 4 for one item, so feeding a
        // ward at 1 charge gains 3.
        if ((stack.method_31574(class_1802.field_8665) || stack.method_31574(class_1802.field_8713)) && state.method_11654(CHARGES) < 4) {
            // The item is consumed and the state changed on the server only; the client still
            // returns success.
            if (!world.field_9236) {
                stack.method_57008(1, player);
                world.method_8652(pos, state.method_11657(CHARGES, 4), 3);
            }
            return class_1269.field_5812;
        }
        if (!world.field_9236) {
            // The true flag shows the text as an overlay message rather than in chat.
            player.method_7353(class_2561.method_43470("Ward embers: " + state.method_11654(CHARGES) + "/4. Feed with charcoal."), true);
        }
        return class_1269.field_5812;
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world,
                                              class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Passing to the default interaction hands off to method_55766, which shows the charge
        // count.
        if (!(stack.method_31574(class_1802.field_8713) || stack.method_31574(class_1802.field_8665)) || state.method_11654(CHARGES) >= 4) {
            return class_9062.field_47731;
        }
        if (!world.field_9236) {
            stack.method_57008(1, player);
            world.method_8652(pos, state.method_11657(CHARGES, 4), 3);
        }
        return class_9062.field_47728;
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Only when the position becomes a different block; a charge drop keeps the same block and
        // must not unregister the ward.
        if (!state.method_27852(newState.method_26204()) && world instanceof class_3218 server) {
            EncounterState encounterState = EncounterState.get(server);
            encounterState.wards.remove(pos);
            encounterState.method_80();
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
