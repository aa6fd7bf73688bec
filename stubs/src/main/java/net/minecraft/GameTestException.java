// Stand-in for Minecraft 1.21.1 GameTestException; written for this project, not part of the mod.
package net.minecraft;

public class GameTestException extends RuntimeException {
    public GameTestException(String message) { super(message); }
}
