/*
 * A horizontally facing block with an attached WitnessStoneBlockEntity that holds the site data.
 * Its facing follows structure rotation and mirroring. When used on the server, it passes the
 * player to the entity's readInscription, which decides whether to give a note or show a title.
 */
package dev.pelrilix.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public final class WitnessStoneBlock extends class_2237 {
    public static final MapCodec<WitnessStoneBlock> CODEC = method_54094(WitnessStoneBlock::new);
    /**
     * Horizontal facing, set to north by default in the constructor.
     */
    public static final class_2753 FACING = class_2741.field_12481;

    public WitnessStoneBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043));
    }

    @Override protected MapCodec<? extends class_2237> method_53969() { return CODEC; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    /**
     * Renders as a normal block model; the block-with-entity base would otherwise render nothing.
     */
    @Override protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WitnessStoneBlockEntity(pos, state);
    }

    @Override protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation turns the stored facing, so north rotated a quarter turn clockwise becomes
        // east.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is turned into a rotation of the current facing and applied through the state.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // Outline is 12x15x12 pixels and centred, one pixel short of full block height.
        return class_2248.method_9541(2, 0, 2, 14, 15, 14);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                               class_1657 player, class_3965 hit) {
        // Reading runs on the server only and only if the entity at pos is a witness stone; the
        // result is success on both sides.
        if (!world.field_9236 && world.method_8321(pos) instanceof WitnessStoneBlockEntity stone) {
            stone.readInscription(player);
        }
        return class_1269.field_5812;
    }
}
