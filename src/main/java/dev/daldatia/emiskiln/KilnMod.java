package dev.daldatia.emiskiln;

import net.fabricmc.api.ModInitializer;

/**
 * The Fabric entrypoint called by the loader.
 */
public class KilnMod implements ModInitializer {
    @Override
    public void onInitialize() {
        // Must run before any KilnBlockEntity is built, because the block entity type is only set
        // here.
        KilnRegistry.register();
    }

}
