// Stand-in for Fabric Loader: own plain code doing the loader's part that this mod needs.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Finds every {@code fabric.mod.json} on the class path, applies the mixin configs they name (as a
 * java agent, before any game or mod class is loaded) and calls their {@code main} entrypoints.
 */
public final class Loader {
    private static boolean started;

    private Loader() {
    }

    /** Java agent entry: Mixin is booted and every game or mod class passes its transformer. */
    public static void premain(final String args, final Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (final JsonObject mod : mods()) {
            if (mod.has("mixins")) {
                for (final JsonElement config : mod.getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        final Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        final IMixinTransformer transformer = ((LoaderMixinService) MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(final ClassLoader loader, final String name, final Class<?> redefined,
                                    final ProtectionDomain domain, final byte[] bytes) {
                if (name == null || !(name.startsWith("net/minecraft/") || name.startsWith("dev/daldatia/"))) {
                    return null;
                }
                try {
                    final String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (final RuntimeException | Error e) {
                    // The JVM drops a transformer's exception silently and loads the class unchanged.
                    e.printStackTrace();
                    throw e;
                }
            }
        });
    }

    /** Calls the {@code main} entrypoints once, as the loader does when the game starts. */
    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        for (final JsonObject mod : mods()) {
            final JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("main")) continue;
            for (final JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
                final Class<?> type = Class.forName(entrypoint.getAsString());
                ((ModInitializer) type.getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
    }

    private static List<JsonObject> mods() throws Exception {
        final List<JsonObject> mods = new ArrayList<>();
        for (final URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new JsonParser().parse(reader).getAsJsonObject());
            }
        }
        return mods;
    }
}
