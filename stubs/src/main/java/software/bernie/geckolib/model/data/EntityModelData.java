// Stand-in for GeckoLib 4 (EntityModelData); written for this project, not part of the mod.
package software.bernie.geckolib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) { }
