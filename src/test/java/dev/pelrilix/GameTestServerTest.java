package dev.pelrilix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's own game tests, on the game-test server. */
class GameTestServerTest {
    @Test void everyGameTestPasses(@TempDir Path dir) throws Exception {
        assertEquals(0, net.minecraft.server.Main.runGameTests(dir));
    }
}
