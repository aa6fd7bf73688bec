// Stand-in for Minecraft 1.21.1 GameOptions; written for this project, not part of the mod.
package net.minecraft;

/**
 * Defaults are fixed here; Minecraft loads these options from options.txt in the game directory.
 */
public class GameOptions {
    public boolean field_1837 = true, field_1842;
    private final SimpleOption<Integer> fov = new SimpleOption<>(70), guiScale = new SimpleOption<>(0), viewDistance = new SimpleOption<>(8), simulationDistance = new SimpleOption<>(8);
    private final SimpleOption<Double> gamma = new SimpleOption<>(0.5);
    private final SimpleOption<class_4063> clouds = new SimpleOption<>(class_4063.field_18164);

    public SimpleOption<Integer> method_41808() { return fov; }
    public SimpleOption<Double> method_42473() { return gamma; }
    public SimpleOption<Integer> method_42474() { return guiScale; }
    public SimpleOption<Integer> method_42503() { return viewDistance; }
    public SimpleOption<Integer> method_42510() { return simulationDistance; }
    public SimpleOption<class_4063> method_42528() { return clouds; }
}
