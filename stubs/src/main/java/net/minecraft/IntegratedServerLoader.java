// Stand-in for Minecraft 1.21.1 IntegratedServerLoader; written for this project, not part of the mod.
package net.minecraft;

import java.util.function.Function;

public class IntegratedServerLoader {
    private final class_310 client;

    IntegratedServerLoader(class_310 client) { this.client = client; }

    public void method_41895(String name, class_1940 levelInfo, class_5285 options, Function<class_7225.class_7874, Object> dimensions, class_437 parent) {
        client.startIntegratedServer(name, levelInfo, options.seed());
    }
}
