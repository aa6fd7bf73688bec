// Stand-in for Minecraft 1.21.1's server launcher, as the game-test server (-Dfabric-api.gametest): runs every @GameTest
// method of the fabric-gametest entrypoints, one after another, each at its own place in one test world; written for this project, not part of the mod.
package net.minecraft.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_2338;
import net.minecraft.class_4516;
import net.minecraft.class_6302;
import net.minecraft.class_6306;

public final class Main {
    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        System.setProperty("io.netty.noUnsafe", "true");
        if (System.getProperty("fabric-api.gametest") == null) {
            System.out.println("Only the game-test server is part of this stand-in: start it with -Dfabric-api.gametest");
            System.exit(2);
        }
        System.exit(runGameTests(Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : ".")) == 0 ? 0 : 1);
    }

    /** Runs the game tests and returns how many failed. */
    public static int runGameTests(Path gameDir) throws Exception {
        FabricLoaderImpl.INSTANCE.load(EnvType.SERVER, gameDir);
        class_6306 server = new class_6306();
        List<Object[]> tests = new ArrayList<>();
        for (Object suite : FabricLoaderImpl.INSTANCE.getEntrypoints("fabric-gametest", Object.class))
            for (Method method : suite.getClass().getDeclaredMethods())
                if (method.isAnnotationPresent(class_6302.class)) tests.add(new Object[] {suite, method});
        tests.sort(Comparator.comparing((Object[] t) -> ((Method) t[1]).getAnnotation(class_6302.class).method_35933())
                .thenComparing(t -> ((Method) t[1]).getDeclaringClass().getSimpleName() + "." + ((Method) t[1]).getName()));
        int passed = 0, failed = 0, index = 0;
        // Tests run strictly one after another, each on the bare world at its own 64-block offset,
        // with no structure placed. The game instead loads each test's structure template and runs
        // a batch's tests side by side.
        for (Object[] test : tests) {
            Method method = (Method) test[1];
            String name = method.getDeclaringClass().getSimpleName() + "." + method.getName();
            class_4516 context = new class_4516(server.method_30002(), new class_2338(index++ * 64, 64, 0));
            String failure = null;
            try {
                method.invoke(test[0], context);
                while (!context.isCompleted()) {
                    if (context.getTick() >= method.getAnnotation(class_6302.class).method_35932()) throw new IllegalStateException("Didn't succeed or fail within " + context.getTick() + " ticks");
                    server.tick();
                    context.tick();
                }
            } catch (InvocationTargetException e) {
                failure = String.valueOf(e.getCause());
            } catch (RuntimeException e) {
                failure = String.valueOf(e);
            }
            System.out.println(failure == null ? "[GAMETEST] PASS " + name : "[GAMETEST] FAIL " + name + ": " + failure);
            if (failure == null) passed++; else failed++;
        }
        System.out.println(passed + " passed, " + failed + " failed");
        return failed;
    }
}
