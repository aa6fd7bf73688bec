// Stand-in for Minecraft 1.21.1 SimpleOption; written for this project, not part of the mod.
package net.minecraft;

public class SimpleOption<T> {
    private T value;

    public SimpleOption(T value) { this.value = value; }

    public T getValue() { return value; }
    public void method_41748(T value) { this.value = value; }
}
