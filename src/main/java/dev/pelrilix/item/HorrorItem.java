/*
 * Implements five small tools, chosen by the Kind passed to the constructor, plus a bladed Carver.
 * The lantern is held in use, and its durability doubles as fuel. Each usage tick burns fuel
 * through a sub-point tick counter in custom data, draws a particle beam and calls illuminate on
 * skinwalkers inside its cone. Using an empty lantern refuels it from the inventory. Flare, lure
 * and ash act once on the server against nearby living skinwalkers through reveal and repel,
 * lureTo and EncounterDirector.banish, then call consume to spend one item and start a cooldown.
 * The journal returns a pass result.
 */
package dev.pelrilix.item;

import dev.pelrilix.ModContent;
import dev.pelrilix.director.EncounterDirector;
import dev.pelrilix.entity.SkinwalkerEntity;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class HorrorItem extends class_1792 {
    public enum Kind { LANTERN, FLARE, ASH, LURE, JOURNAL }
    private final Kind kind;
    /**
     * Key under which the lantern counts burned ticks that have not yet been charged as a
     * durability point (0 to 19).
     */
    private static final String FUEL_TICKS = "PelriLixFuelTicks";

    public HorrorItem(Kind kind, class_1792.class_1793 settings) { super(settings); this.kind = kind; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (kind == Kind.JOURNAL) return class_1271.method_22430(stack);
        if (kind == Kind.LANTERN) {
            // The lantern has fuel while its damage is below max damage - 1; at max damage - 1 it
            // counts as empty, because burning never pushes damage past that value.
            if (stack.method_7919() < stack.method_7936() - 1) {
                player.method_6019(hand);
                return class_1271.method_22428(stack);
            }
            // Scans slots in index order and spends the first coal or charcoal found, the two
            // fuels the messages name. The client returns success without changing anything,
            // leaving the refill to the server.
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 fuel = player.method_31548().method_5438(i);
                if (fuel.method_31574(class_1802.field_8665) || fuel.method_31574(class_1802.field_8713)) {
                    if (!world.field_9236) {
                        fuel.method_57008(1, player);
                        // Damage 0 refills the lantern completely, and clearing the partial
                        // counter makes the refill exact.
                        stack.method_7974(0);
                        setPartialFuelTicks(stack, 0);
                    }
                    return class_1271.method_29237(stack, world.field_9236);
                }
            }
            if (!world.field_9236) player.method_7353(class_2561.method_43470("The lantern needs charcoal."), true);
            return class_1271.method_22431(stack);
        }
        // The remaining kinds act only with a server world and a server player; on the client they
        // just report success.
        if (!(world instanceof class_3218 server) || !(player instanceof class_3222 sp)) return class_1271.method_29237(stack, world.field_9236);
        if (kind == Kind.FLARE) {
            // The flare's effects center two blocks ahead of the eyes, along the look direction.
            class_243 pos = player.method_33571().method_1019(player.method_5828(1.0F).method_1021(2.0));
            server.method_14199(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350, 55, 1.7, 1.4, 1.7, .12);
            server.method_14199(class_2398.field_11240, pos.field_1352, pos.field_1351, pos.field_1350, 30, 1.0, 1.0, 1.0, .04);
            EncounterDirector.sound(server, pos, ModContent.FLARE_SOUND, 0.8f);
            for (SkinwalkerEntity mob : server.method_8390(SkinwalkerEntity.class, player.method_5829().method_1014(18), class_1309::method_5805))
                if (player.method_5858(mob) <= 324 && player.method_6057(mob)) { mob.reveal(); mob.repel(180); }
            consume(player, stack, 80);
        } else if (kind == Kind.LURE) {
            // Casts an 18-block ray from the eyes; the position it reports is where the footstep
            // sound and particles play.
            class_243 end = player.method_33571().method_1019(player.method_5828(1.0F).method_1021(18));
            class_3965 hit = world.method_17742(new class_3959(player.method_33571(), end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
            class_243 pos = hit.method_17784();
            EncounterDirector.sound(server, pos, ModContent.FOOTSTEP, 1.0f);
            server.method_14199(class_2398.field_22247, pos.field_1352, pos.field_1351, pos.field_1350, 30, .5, .4, .5, .02);
            for (SkinwalkerEntity mob : server.method_8390(SkinwalkerEntity.class, player.method_5829().method_1014(32), class_1309::method_5805))
                if (player.method_5858(mob) <= 1024) mob.lureTo(pos);
            consume(player, stack, 100);
        } else if (kind == Kind.ASH) {
            List<SkinwalkerEntity> mobs = server.method_8390(SkinwalkerEntity.class, player.method_5829().method_1014(7),
                m -> m.method_5805() && m.isExposed() && m.method_6032() <= m.method_6063() / 2.0F && player.method_5858(m) <= 49 && player.method_6057(m));
            // When no mob qualifies, nothing is spent and no cooldown starts.
            if (mobs.isEmpty()) { player.method_7353(class_2561.method_43470("Expose and weaken it. Then come closer."), true); return class_1271.method_22431(stack); }
            // The closest qualifying mob by squared distance is banished; orElseThrow cannot fire
            // because the list was checked as non-empty.
            SkinwalkerEntity target = mobs.stream().min(Comparator.comparingDouble(player::method_5858)).orElseThrow();
            EncounterDirector.banish(server, sp, target);
            server.method_14199(class_2398.field_22246, target.method_23317(), target.method_23318() + 1, target.method_23321(), 70, .8, 1.1, .8, .03);
            consume(player, stack, 100);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }

    private void consume(class_1657 player, class_1799 stack, int cooldown) {
        // Spends one item first, then puts this item on cooldown for the given number of ticks.
        stack.method_57008(1, player);
        player.method_7357().method_7906(this, cooldown);
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remaining) {
        // Only a lantern in use by a server player burns fuel or casts light.
        if (kind != Kind.LANTERN || !(world instanceof class_3218 server) || !(user instanceof class_3222 player)) return;
        // Use stops at once when the lantern is empty, including for creative players, who never
        // burn fuel below.
        if (fuelRemainingTicks(stack) == 0) {
            player.method_6075();
            return;
        }
        // Elapsed use ticks, counted from the 72000-tick max use time, so the beam and the cone
        // check run every fifth tick.
        int used = method_7881(stack, user) - remaining;
        if (used % 5 == 0) {
            class_243 eye = player.method_33571(); class_243 look = player.method_5828(1.0F);
            // Samples points 2, 5, 8 and 11 blocks ahead. Each point is raycast from the eyes, and
            // the beam stops at the first point whose ray hits a block, so no particles appear
            // past a wall.
            for (int i = 2; i < 14; i += 3) {
                class_243 p = eye.method_1019(look.method_1021(i));
                class_3965 ray = world.method_17742(new class_3959(eye, p, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
                if (ray.method_17783() != class_239.class_240.field_1333) break;
                server.method_14199(class_2398.field_11207, p.field_1352, p.field_1351, p.field_1350, 1, .08, .08, .08, 0);
            }
            for (SkinwalkerEntity mob : server.method_8390(SkinwalkerEntity.class, player.method_5829().method_1014(16), class_1309::method_5805)) {
                // A skinwalker is illuminated when it is within 16 blocks (256 is 16 squared),
                // when the direction to its eyes is within about 21.6 degrees of the look vector
                // (dot product above .93), and when it is in line of sight.
                if (player.method_5858(mob) <= 256 && look.method_1026(mob.method_33571().method_1020(eye).method_1029()) > .93 && player.method_6057(mob)) mob.illuminate();
            }
        }
        // Outside creative mode, every 20 ticks of burning costs one durability point.
        if (!player.method_7337()) {
            int ticks = partialFuelTicks(stack) + 1;
            // Example: a counter at 19 becomes 20, so damage rises by one and the counter resets
            // to 0. The min cap keeps damage at or below max damage - 1, so burning never breaks
            // the item.
            if (ticks >= 20) {
                stack.method_7974(Math.min(stack.method_7936() - 1, stack.method_7919() + 1));
                ticks = 0;
            }
            setPartialFuelTicks(stack, ticks);
            // Checked after charging, so the lantern goes out on the same tick its fuel reaches
            // zero.
            if (fuelRemainingTicks(stack) == 0) {
                player.method_7353(class_2561.method_43470("The lantern has gone cold. Refuel with coal or charcoal."), true);
                player.method_6075();
            }
        }
    }

    /** Sub-durability burn time, stored in the stack's custom data. */
    private static int partialFuelTicks(class_1799 stack) {
        class_9279 data = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        // Clamped to 0..19, so an out-of-range stored value can never count as more than one
        // partial point.
        return Math.clamp(data.method_57461().method_10550(FUEL_TICKS), 0, 19);
    }

    private static void setPartialFuelTicks(class_1799 stack, int ticks) {
        class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        // A zero counter is removed rather than stored. An emptied compound drops the custom-data
        // component, so a full or freshly charged lantern carries no leftover data.
        if (ticks == 0) nbt.method_10551(FUEL_TICKS); else nbt.method_10569(FUEL_TICKS, ticks);
        if (nbt.method_33133()) stack.method_57381(class_9334.field_49628);
        else stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /** Remaining fuel measured in ticks. */
    public static int fuelRemainingTicks(class_1799 stack) {
        // Whole points left, times 20, minus the partial counter. Example: max damage 61, damage 1
        // and counter 5 give 59*20 - 5 = 1175 ticks. The max(0, ...) keeps an empty lantern with a
        // stale counter at 0.
        return Math.max(0, (stack.method_7936() - 1 - stack.method_7919()) * 20
            - partialFuelTicks(stack));
    }

    public static int fuelPercent(class_1799 stack) {
        // max(1, ...) avoids division by zero when max damage is 1 or less. ceil keeps any
        // remaining fuel at 1% or more, so 1 tick left of 1200 shows 1%.
        int total = Math.max(1, (stack.method_7936() - 1) * 20);
        return (int) Math.ceil(100.0 * fuelRemainingTicks(stack) / total);
    }

    // Lanterns always show their fuel level as the item bar.
    @Override public boolean method_31567(class_1799 stack) { return kind == Kind.LANTERN || super.method_31567(stack); }
    @Override public int method_31569(class_1799 stack) {
        // The bar width runs from 0 to 13 over the same total: 600 of 1200 ticks gives 6.5, which
        // rounds to 7.
        return kind == Kind.LANTERN
            ? Math.round(13.0f * fuelRemainingTicks(stack) / Math.max(1, (stack.method_7936() - 1) * 20))
            : super.method_31569(stack);
    }
    @Override public int method_31571(class_1799 stack) {
        // At or below 20% fuel the bar switches to the first color, the same threshold the tooltip
        // uses.
        return kind == Kind.LANTERN ? (fuelPercent(stack) <= 20 ? 0xCE6546 : 0xE1BC70) : super.method_31571(stack);
    }
    /**
     * 72000 ticks is the use length that usage-tick counting starts from; the other kinds have no
     * held use.
     */
    @Override public int method_7881(class_1799 stack, class_1309 user) { return kind == Kind.LANTERN ? 72000 : 0; }
    @Override public class_1839 method_7853(class_1799 stack) { return kind == Kind.LANTERN ? class_1839.field_8953 : class_1839.field_8952; }

    @Override public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        String s = switch (kind) {
            case LANTERN -> "Hold to expose what the dark conceals. Refuel an empty lantern with charcoal.";
            case FLARE -> "A brief white light. Repels creatures you can see within 18 blocks.";
            case ASH -> "Use within seven blocks of an exposed, weakened skinwalker.";
            case LURE -> "Throw a borrowed footstep. Distracts a pursuer for six seconds.";
            case JOURNAL -> "Right-click to read. Observations survive where witnesses do not.";
        };
        tooltip.add(class_2561.method_43470(s).method_27692(class_124.field_1080));
        if (kind == Kind.LANTERN) {
            // Seconds round up through (ticks + 19) / 20: 1175 ticks shows 59s, and 1 tick shows
            // 1s.
            tooltip.add(class_2561.method_43470("Fuel: " + fuelPercent(stack) + "% ("
                + ((fuelRemainingTicks(stack) + 19) / 20) + "s)")
                .method_27692(fuelPercent(stack) <= 20 ? class_124.field_1065 : class_124.field_1080));
        }
    }

    /**
     * Subclass of class_1829, built with tool material class_1834.field_8923; it adds only a
     * tooltip.
     */
    public static final class Carver extends class_1829 {
        public Carver(class_1792.class_1793 settings) { super(class_1834.field_8923, settings); }
        @Override public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43470("Cuts through the disguise. A hit forces the creature back.").method_27692(class_124.field_1080));
        }
    }
}
