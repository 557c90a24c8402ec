// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** The furnace: its state is lit while fuel burns, using it opens its menu. */
public class FurnaceBlock extends Block implements EntityBlock {
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public FurnaceBlock(final Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(LIT, false));
    }

    /** A use with an empty hand: on the server, the container opens. */
    public void useWithoutItem(final BlockState state, final Level level, final BlockPos pos, final Player player) {
        if (!level.isClientSide()) openContainer(level, pos, player);
    }

    protected void openContainer(final Level level, final BlockPos pos, final Player player) {
        if (level.getBlockEntity(pos) instanceof FurnaceBlockEntity furnace) player.openMenu(furnace);
    }

    @Override
    public BlockEntity newBlockEntity(final BlockPos pos, final BlockState state) {
        return new FurnaceBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(final Level level, final BlockState state, final BlockEntityType<T> type) {
        return level.isClientSide() || type != BlockEntityType.FURNACE ? null
                : (tickLevel, pos, tickState, entity) -> AbstractFurnaceBlockEntity.serverTick(tickLevel, pos, tickState, (AbstractFurnaceBlockEntity) entity);
    }
}
