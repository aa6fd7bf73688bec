/*
 * Launches the client main class in a child JVM with the smoke-test flag and optional mode flags,
 * then checks its exit code, a completion line and the number of screenshots left in the game
 * directory.
 */
package dev.pelrilix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's own client smoke test, in each of its modes, from the client launcher. */
class SmokeTest {
    @TempDir Path dir;

    private String run(String... modes) throws Exception {
        // The child uses the current JVM's java binary and class path, so it runs the same classes
        // as the tests.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dpelrilix.smokeTest=true"));
        for (String mode : modes) command.add("-D" + mode + "=true");
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main", "--gameDir", dir.toString()));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Output is read to the end before waiting, so the child cannot stall on a full pipe;
        // stderr is merged in and the whole text becomes the failure message.
        String out = new String(process.getInputStream().readAllBytes());
        assertTrue(process.waitFor(5, TimeUnit.MINUTES));
        assertEquals(0, process.exitValue(), out);
        return out;
    }

    private int screenshots() { return new File(dir.toFile(), "screenshots").list().length; }

    @Test void theSmokeTestCompletesWithSixScreenshots() throws Exception {
        assertTrue(run().contains("SMOKE: client rendering, models, audio and journal completed"));
        // Each test gets its own temporary directory, so these screenshot counts start from zero.
        assertEquals(6, screenshots());
    }

    @Test void thePublishCaptureWritesElevenShots() throws Exception {
        assertTrue(run("pelrilix.publishCapture").contains("PUBLISH CAPTURE: all eleven game captures completed at 854x480"));
        assertEquals(11, screenshots());
    }

    @Test void theWorldgenSmokeRendersTheTwelveLandmarks() throws Exception {
        assertTrue(run("pelrilix.worldgenSmoke").contains("WORLDGEN QA: production terrain generation, indexing and twelve rendered landmarks passed"));
        assertEquals(19, screenshots());
    }
}
