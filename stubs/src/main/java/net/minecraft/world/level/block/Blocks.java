// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block FURNACE = Registry.register(BuiltInRegistries.BLOCK, "furnace",
            new FurnaceBlock(BlockBehaviour.Properties.of().strength(3.5f).lightLevel(state -> state.getValue(FurnaceBlock.LIT) ? 13 : 0)));

    private Blocks() {
    }
}
