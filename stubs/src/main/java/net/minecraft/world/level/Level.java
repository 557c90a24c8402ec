// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.FuelValues;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block states by position and the block entities that placing a block creates. A client level
 * has no server.
 */
public class Level {
    private final boolean clientSide;
    private final MinecraftServer server;
    private final FuelValues fuelValues;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, Runnable> tickers = new LinkedHashMap<>();

    public Level(final boolean clientSide, final MinecraftServer server, final FuelValues fuelValues) {
        this.clientSide = clientSide;
        this.server = server;
        this.fuelValues = fuelValues;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public FuelValues fuelValues() {
        return fuelValues;
    }

    public BlockState getBlockState(final BlockPos pos) {
        return states.get(pos);
    }

    public BlockEntity getBlockEntity(final BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Sets the state. A new block replaces the block entity at pos with the one it creates, and
     * that entity's ticker, if the block gives one for this level.
     */
    public void setBlock(final BlockPos pos, final BlockState state) {
        final BlockState old = states.put(pos, state);
        final BlockEntity existing = blockEntities.get(pos);
        if (old != null && old.getBlock() == state.getBlock() && existing != null) {
            existing.setBlockState(state);
            return;
        }
        blockEntities.remove(pos);
        tickers.remove(pos);
        if (state.getBlock() instanceof EntityBlock block) {
            final BlockEntity entity = block.newBlockEntity(pos, state);
            entity.setLevel(this);
            blockEntities.put(pos, entity);
            final Runnable ticker = ticker(block, state, entity);
            if (ticker != null) tickers.put(pos, ticker);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> Runnable ticker(final EntityBlock block, final BlockState state, final T entity) {
        final BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) entity.getType());
        return ticker == null ? null : () -> ticker.tick(this, entity.getBlockPos(), entity.getBlockState(), entity);
    }

    /** One game tick: every block entity ticker runs once. */
    public void tick() {
        List.copyOf(tickers.values()).forEach(Runnable::run);
    }
}
