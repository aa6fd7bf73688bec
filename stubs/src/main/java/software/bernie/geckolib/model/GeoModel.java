// Stand-in for GeckoLib 4 (GeoModel): loads the geo and animation files it names and poses the bones for the animatable's controllers; written for this project, not part of the mod.
package software.bernie.geckolib.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.Resources;
import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.cache.object.GeoBone;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<class_2960, JsonObject> FILES = new HashMap<>();
    private static final Set<String> WARNED = new HashSet<>();
    private final AnimationProcessor processor = new AnimationProcessor();

    public abstract class_2960 getModelResource(T animatable);
    public abstract class_2960 getTextureResource(T animatable);
    public abstract class_2960 getAnimationResource(T animatable);
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> state) { }
    public AnimationProcessor getAnimationProcessor() { return processor; }

    private static JsonObject load(class_2960 id) {
        return FILES.computeIfAbsent(id, key -> {
            String json = Resources.read("assets", key);
            if (json == null) throw new IllegalStateException("Unable to find GeckoLib resource " + key);
            return JsonParser.parseString(json).getAsJsonObject();
        });
    }

    /** Fresh bones from the geo file, the controllers' animations at their current time, then the custom pose. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> state, long tick) {
        // Bones are rebuilt from the geo file on every call with only name and rotation, so
        // pivots, cubes and bone parenting play no part in the pose.
        List<GeoBone> bones = new ArrayList<>();
        for (JsonElement e : load(getModelResource(animatable)).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones")) {
            JsonObject bone = e.getAsJsonObject();
            float[] r = bone.has("rotation") ? vector(bone.getAsJsonArray("rotation")) : new float[3];
            bones.add(new GeoBone(bone.get("name").getAsString(), r[0], r[1], r[2]));
        }
        processor.setBones(bones);
        JsonObject animations = load(getAnimationResource(animatable)).getAsJsonObject("animations");
        for (AnimationController controller : animatable.getAnimatableInstanceCache().getManager().getControllers().values()) {
            controller.process(state, tick);
            RawAnimation raw = controller.getCurrentRawAnimation();
            if (raw == null) continue;
            // Every stage of the animation is posed at once and the rotations add up, unlike
            // GeckoLib, which plays the stages one after another.
            for (RawAnimation.Stage stage : raw.getStages()) {
                if (animations.has(stage.animation())) pose(animations.getAsJsonObject(stage.animation()), controller.getAnimationTime(), stage.loop());
                else if (WARNED.add(stage.animation())) System.out.println("[RENDER] Unable to find animation: " + stage.animation() + " in " + getAnimationResource(animatable));
            }
        }
        setCustomAnimations(animatable, instanceId, state);
    }

    private void pose(JsonObject animation, double time, RawAnimation.Loop loop) {
        double length = animation.has("animation_length") ? animation.get("animation_length").getAsDouble() : 0;
        double t = length <= 0 ? 0 : loop == RawAnimation.Loop.LOOP ? time % length : Math.min(time, length);
        if (!animation.has("bones")) return;
        animation.getAsJsonObject("bones").entrySet().forEach(entry -> {
            GeoBone bone = processor.getBone(entry.getKey());
            JsonObject channels = entry.getValue().getAsJsonObject();
            if (bone == null || !channels.has("rotation")) return;
            // Only rotation channels are applied here, and the position and scale keyframes that
            // GeckoLib also animates are skipped.
            float[] r = keyframes(channels.getAsJsonObject("rotation"), t);
            bone.setRotX(bone.getRotX() + (float) Math.toRadians(r[0]));
            bone.setRotY(bone.getRotY() + (float) Math.toRadians(r[1]));
            bone.setRotZ(bone.getRotZ() + (float) Math.toRadians(r[2]));
        });
    }

    /** Linear interpolation between the keyframes around t (times in seconds). */
    private static float[] keyframes(JsonObject frames, double t) {
        // Blending here is always linear, while GeckoLib also honours per-keyframe easing types.
        double beforeTime = -1, afterTime = -1;
        float[] before = new float[3], after = null;
        for (var frame : frames.entrySet()) {
            double time = Double.parseDouble(frame.getKey());
            // Keyframe values must be plain numeric arrays here, while GeckoLib also reads Molang
            // expressions and pre/post keyframe objects.
            float[] value = vector(frame.getValue().getAsJsonArray());
            if (time <= t && time >= beforeTime) { beforeTime = time; before = value; }
            if (time > t && (after == null || time < afterTime)) { afterTime = time; after = value; }
        }
        if (after == null || beforeTime < 0) return after == null ? before : after;
        float f = (float) ((t - beforeTime) / (afterTime - beforeTime));
        return new float[] {before[0] + (after[0] - before[0]) * f, before[1] + (after[1] - before[1]) * f, before[2] + (after[2] - before[2]) * f};
    }

    private static float[] vector(JsonArray array) { return new float[] {array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat()}; }
}
