// Stand-in for GeckoLib 4 (AnimationState); written for this project, not part of the mod.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.constant.dataticket.DataTicket;

public class AnimationState<T> {
    private final T animatable;
    private final boolean moving;
    private final Map<DataTicket<?>, Object> data = new HashMap<>();
    private AnimationController<?> controller;

    /**
     * GeckoLib's constructor also takes limb swing, swing amount and partial tick, which this stub
     * omits.
     */
    public AnimationState(T animatable, boolean moving) { this.animatable = animatable; this.moving = moving; }

    public T getAnimatable() { return animatable; }
    public boolean isMoving() { return moving; }
    public AnimationState<T> withController(AnimationController<?> controller) { this.controller = controller; return this; }
    public <D> void setData(DataTicket<D> ticket, D value) { data.put(ticket, value); }
    @SuppressWarnings("unchecked") public <D> D getData(DataTicket<D> ticket) { return (D) data.get(ticket); }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
