// Stand-in for GeckoLib 4 (AnimationController): asks its handler for the animation each frame and restarts it when it changes; written for this project, not part of the mod.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation current;
    private long startTick;
    private long tick;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) { this.name = name; this.handler = handler; }

    public String getName() { return name; }
    public RawAnimation getCurrentRawAnimation() { return current; }
    /** Seconds since the current animation started. */
    public double getAnimationTime() { return (tick - startTick) / 20.0; }

    void setAnimation(RawAnimation animation) {
        if (!animation.equals(current)) { current = animation; startTick = tick; }
    }

    public PlayState process(AnimationState<T> state, long tick) {
        this.tick = tick;
        return handler.handle(state.withController(this));
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
}
