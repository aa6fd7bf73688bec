// Stand-in for GeckoLib 4 (PlayState); written for this project, not part of the mod.
package software.bernie.geckolib.animation;

public enum PlayState { CONTINUE, STOP }
