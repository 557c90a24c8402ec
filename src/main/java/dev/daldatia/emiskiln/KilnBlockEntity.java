package dev.daldatia.emiskiln;

import dev.daldatia.emiskiln.compat.Compat;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The inventory and progress container.
 *
 * <p>This is an {@link AbstractFurnaceBlockEntity}. That is what lets the
 * container open the normal furnace screen instead of us reimplementing GUI
 * synchronization. The furnace's own per-tick logic is run directly so the
 * speed multiplier does not poke at vanilla's private vars.
 */
public class KilnBlockEntity extends AbstractFurnaceBlockEntity {
    public KilnBlockEntity(BlockPos pos, BlockState state) {
        // KilnRegistry.register() must have run first, otherwise the type passed here is still
        // null.
        super(KilnRegistry.blockEntityType(), pos, state, RecipeType.SMELTING);
    }

    @Override
    protected Component getDefaultName() {
        // Same key that KilnScreenCheck matches, so change both together.
        return Component.translatable("container.emis_kiln");
    }

    @Override
    protected AbstractContainerMenu createMenu(final int containerId, final Inventory inventory) {
        // Vanilla's furnace menu is enough. The GUI is the normal furnace layout.
        return new FurnaceMenu(containerId, inventory, this, this.dataAccess);
    }

    /**
     * Only lets input the Kiln accepts into the input slot.
     */
    @Override
    public boolean canPlaceItem(final int slot, final ItemStack stack) {
        // Gate the input. Normal slot logic handles insertion and shift-click.
        // Fuel slot goes through the normal path untouched.
        if (slot == Kiln.SLOT_INPUT) {
            // The level can be null before placement; accepts then only refuses items in the
            // exclude tag.
            return KilnRecipes.accepts(this.level, stack);
        }
        return super.canPlaceItem(slot, stack);
    }

    /**
     * Runs the vanilla furnace tick several times. Refused input is taken out of
     * the slot for those ticks, then returned to its slot.
     */
    public static void tick(final Level level, final BlockPos pos, final BlockState state,
                            final KilnBlockEntity kiln) {
        final NonNullList<ItemStack> items = kiln.items;
        final ItemStack input = items.get(Kiln.SLOT_INPUT);
        // Refused input is hidden so the vanilla tick sees an empty input slot and cannot smelt
        // it, while fuel burn and output still run.
        final boolean refused = !input.isEmpty() && !KilnRecipes.accepts(level, input);
        if (refused) items.set(Kiln.SLOT_INPUT, ItemStack.EMPTY);
        try {
            // The multipliers cook faster and burn fuel faster, but keep the
            // vanilla input consumption amount per completed smelt.
            for (int i = 0; i < Kiln.SPEED_MULTIPLIER; ++i) {
                // Each call is a full vanilla tick, so with a multiplier of 2 a 200-tick cook
                // finishes in 100 game ticks.
                Compat.furnaceTick(level, pos, state, kiln);
            }
        } finally {
            // Runs even when a tick throws, so the hidden stack is not lost.
            if (refused) items.set(Kiln.SLOT_INPUT, input);
        }
    }
}
