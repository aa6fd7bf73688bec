// Stand-in for Minecraft 1.21.1 GameMode; written for this project, not part of the mod.
package net.minecraft;

public enum class_1934 {
    field_9215("survival"), field_9220("creative"), field_9216("adventure"), field_9219("spectator");

    public final String name;

    class_1934(String name) { this.name = name; }

    public String displayName() { return Character.toUpperCase(name.charAt(0)) + name.substring(1) + " Mode"; }
}
