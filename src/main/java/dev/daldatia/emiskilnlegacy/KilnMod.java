package dev.daldatia.emiskilnlegacy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Kiln.MOD_ID)
public class KilnMod {

    /**
     * Runs when Forge constructs the mod, before the registry events that fill the registers.
     */
    public KilnMod() {
        // Registers the kiln's block, item and block entity type on the mod event bus.
        KilnRegistry.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
