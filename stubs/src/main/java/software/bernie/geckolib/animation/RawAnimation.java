// Stand-in for GeckoLib 4 (RawAnimation): named stages, each looped, held on its last frame or played once; written for this project, not part of the mod.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    public enum Loop { PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP }
    public record Stage(String animation, Loop loop) { }
    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() { }

    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenPlay(String animation) { stages.add(new Stage(animation, Loop.PLAY_ONCE)); return this; }
    public RawAnimation thenPlayAndHold(String animation) { stages.add(new Stage(animation, Loop.HOLD_ON_LAST_FRAME)); return this; }
    public RawAnimation thenLoop(String animation) { stages.add(new Stage(animation, Loop.LOOP)); return this; }
    public List<Stage> getStages() { return stages; }
    @Override public boolean equals(Object o) { return o instanceof RawAnimation r && r.stages.equals(stages); }
    @Override public int hashCode() { return stages.hashCode(); }
}
