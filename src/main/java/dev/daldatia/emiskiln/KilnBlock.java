package dev.daldatia.emiskiln;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FurnaceBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The furnace's block with its block entity swapped. Extending FurnaceBlock keeps
 * every furnace blockstate and property; opening the container, creating the block
 * entity and the ticker are overridden to use the kiln versions.
 */
public class KilnBlock extends FurnaceBlock {

    public KilnBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void openContainer(Level level, BlockPos pos, Player player) {
        // Only a KilnBlockEntity is offered as a menu; any other block entity at pos opens
        // nothing.
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof KilnBlockEntity kilnBlockEntity) {
            player.openMenu(kilnBlockEntity);
        }
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The kiln entity reads its type from KilnRegistry, so the block entity type must be
        // registered before any kiln block is placed.
        return new KilnBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.isClientSide()) {
            return null; // server-only logic; the client needs no ticker
        }
        // The ticker is handed back for any type; the instanceof check skips entities that are not
        // kilns instead of casting them.
        return (tickLevel, pos, tickState, blockEntity) -> {
            if (blockEntity instanceof KilnBlockEntity kilnBlockEntity) {
                KilnBlockEntity.tick(tickLevel, pos, tickState, kilnBlockEntity);
            }
        };
    }
}
