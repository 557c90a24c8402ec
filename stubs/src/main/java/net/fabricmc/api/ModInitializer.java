// Stand-in for Fabric Loader's ModInitializer: own plain code, the member the mod implements.
package net.fabricmc.api;

/** A mod's {@code main} entrypoint, called once when the game starts. */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
