// Stand-in for Fabric Loader's implementation: reads every fabric.mod.json on the class path, applies their mixin configs
// (TAIL injectors, found with ASM and resolved through the refmap) and runs the entrypoints; written for this project, not part of the mod.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.Bootstrap;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Unlike Fabric Loader, whose mixins rewrite target bytecode, injectors here run only when a
 * target method calls invokeTail itself, and any injection point other than TAIL throws.
 */
public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private final Map<String, List<String>> entrypoints = new LinkedHashMap<>();
    private final Map<String, List<Method>> tailInjectors = new HashMap<>();
    private Path gameDir = Path.of(".");
    private EnvType env = EnvType.CLIENT;
    private boolean loaded;

    @Override public Path getGameDir() { return gameDir; }
    @Override public Path getConfigDir() { return gameDir.resolve("config"); }
    @Override public EnvType getEnvironmentType() { return env; }
    public void setGameDir(Path gameDir) { this.gameDir = gameDir; }

    /** Loads every mod once per process: mixins first, then the main and (on a client) the client entrypoints. */
    public synchronized void load(EnvType env, Path gameDir) throws Exception {
        this.gameDir = gameDir;
        if (loaded) return;
        loaded = true;
        this.env = env;
        getConfigDir().toFile().mkdirs();
        Bootstrap.initialize();
        for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject mod;
            try (InputStream in = url.openStream()) { mod = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject(); }
            // Each entrypoint and mixin entry must be a plain string here; Fabric Loader also
            // accepts object entries (with an adapter or environment), which getAsString cannot
            // read.
            if (mod.has("entrypoints")) mod.getAsJsonObject("entrypoints").entrySet().forEach(e ->
                    e.getValue().getAsJsonArray().forEach(v -> entrypoints.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(v.getAsString())));
            if (mod.has("mixins")) for (JsonElement config : mod.getAsJsonArray("mixins")) applyMixins(read(config.getAsString()));
        }
        for (ModInitializer mod : getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
        if (env == EnvType.CLIENT) for (ClientModInitializer mod : getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
    }

    /**
     * A new instance is built on every call, whereas Fabric Loader creates each entrypoint once
     * and hands back the same object; Class::member references are not supported here.
     */
    @Override public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> instances = new ArrayList<>();
        for (String name : entrypoints.getOrDefault(key, List.of())) {
            try {
                instances.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name, e);
            }
        }
        return instances;
    }

    private String read(String resource) throws Exception {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("Missing resource " + resource);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void applyMixins(String configJson) throws Exception {
        JsonObject config = JsonParser.parseString(configJson).getAsJsonObject();
        JsonObject refmap = config.has("refmap") ? JsonParser.parseString(read(config.get("refmap").getAsString())).getAsJsonObject().getAsJsonObject("mappings") : new JsonObject();
        String pkg = config.get("package").getAsString();
        for (String list : new String[] {"mixins", env == EnvType.CLIENT ? "client" : "server"}) {
            if (config.has(list)) for (JsonElement name : config.getAsJsonArray(list)) applyMixin(pkg + "." + name.getAsString(), refmap);
        }
    }

    /** Registers each @Inject(at = @At("TAIL")) handler of the mixin class under its resolved target. */
    private void applyMixin(String className, JsonObject refmap) throws Exception {
        String internal = className.replace('.', '/');
        List<String> targets = new ArrayList<>();
        List<String[]> injectors = new ArrayList<>();
        new ClassReader(getClass().getClassLoader().getResourceAsStream(internal + ".class")).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                if (!desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) return null;
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override public AnnotationVisitor visitArray(String name) {
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override public void visit(String n, Object value) { if (value instanceof Type type) targets.add(type.getInternalName()); }
                        };
                    }
                };
            }

            @Override public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9) {
                    @Override public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        if (!annotation.equals("Lorg/spongepowered/asm/mixin/injection/Inject;")) return null;
                        String[] injector = {name, desc, null, null};
                        injectors.add(injector);
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override public AnnotationVisitor visitArray(String n) {
                                return new AnnotationVisitor(Opcodes.ASM9) {
                                    @Override public void visit(String k, Object value) { if (n.equals("method")) injector[2] = (String) value; }

                                    @Override public AnnotationVisitor visitAnnotation(String k, String d) {
                                        return new AnnotationVisitor(Opcodes.ASM9) {
                                            @Override public void visit(String key, Object value) { if (key.equals("value")) injector[3] = (String) value; }
                                        };
                                    }
                                };
                            }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
        Class<?> mixin = Class.forName(className);
        for (String[] injector : injectors) {
            if (!"TAIL".equals(injector[3])) throw new IllegalStateException("Only TAIL injectors are supported: " + className + "." + injector[0]);
            JsonObject mappings = refmap.has(internal) ? refmap.getAsJsonObject(internal) : new JsonObject();
            // Without a refmap entry only the first @Mixin target is used, whereas Mixin applies
            // the injector to every target; the descriptor after the method name is dropped, so
            // overloads share one key.
            String resolved = mappings.has(injector[2]) ? mappings.get(injector[2]).getAsString() : "L" + targets.getFirst() + ";" + injector[2];
            String owner = resolved.substring(1, resolved.indexOf(';')), method = resolved.substring(resolved.indexOf(';') + 1).split("\\(")[0];
            Type[] args = Type.getArgumentTypes(injector[1]);
            Class<?>[] params = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) params[i] = classOf(args[i]);
            Method handler = mixin.getDeclaredMethod(injector[0], params);
            handler.setAccessible(true);
            tailInjectors.computeIfAbsent(owner + "." + method, k -> new ArrayList<>()).add(handler);
        }
    }

    private static Class<?> classOf(Type type) throws ClassNotFoundException {
        return switch (type.getSort()) {
            case Type.BOOLEAN -> boolean.class; case Type.INT -> int.class; case Type.FLOAT -> float.class;
            case Type.DOUBLE -> double.class; case Type.LONG -> long.class;
            default -> Class.forName(type.getClassName());
        };
    }

    /** Called by a target method as it returns: runs the static TAIL injectors registered for it. */
    public static void invokeTail(Class<?> owner, String method, Object... args) {
        for (Method handler : INSTANCE.tailInjectors.getOrDefault(owner.getName().replace('.', '/') + "." + method, List.of())) {
            Object[] all = java.util.Arrays.copyOf(args, args.length + 1);
            all[args.length] = new CallbackInfo(method, false);
            try {
                // The handler is invoked with no instance, so only static injectors work, and the
                // CallbackInfo is never cancellable.
                handler.invoke(null, all);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Injector " + handler + " failed", e);
            }
        }
    }
}
