package dev.daldatia.emiskilnlegacy;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The kiln's block entity: a furnace that only accepts kiln-eligible input. */
public class KilnBlockEntity extends AbstractFurnaceBlockEntity {

    public KilnBlockEntity(BlockPos pos, BlockState state) {
        // blockEntityType() is null until KilnRegistry's supplier has run, so no kiln entity can
        // be built before registration.
        super(KilnRegistry.blockEntityType(), pos, state, RecipeType.f_44108_);
    }

    @Override
    protected Component m_6820_() {
        return KilnRegistry.block().m_49954_();
    }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return new FurnaceMenu(containerId, inventory, this, this.f_58311_);
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // The input slot only takes kiln-eligible items.
        if (slot == Kiln.SLOT_INPUT) return KilnRecipes.accepts(this.f_58857_, stack);
        // Slots other than the input keep the furnace's own rules.
        return super.m_7013_(slot, stack);
    }

    /**
     * Runs the furnace cook logic {@link Kiln#SPEED_MULTIPLIER} times per tick.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, KilnBlockEntity kiln) {
        // An ineligible input is hidden as EMPTY during the cook calls so it is never
        // smelted; the finally puts the real stack back even if a cook call throws.
        ItemStack input = kiln.f_58310_.get(Kiln.SLOT_INPUT);
        // An empty input is never hidden, so the slot is only swapped when it holds a rejected
        // item.
        boolean reject = !input.m_41619_() && !KilnRecipes.accepts(level, input);
        if (reject) kiln.f_58310_.set(Kiln.SLOT_INPUT, ItemStack.f_41583_);
        try {
            for (int i = 0; i < Kiln.SPEED_MULTIPLIER; i++) {
                // Each call is a whole furnace tick, so with a multiplier of 2 everything it
                // advances moves twice per game tick; a 200-step cook ends after 100 ticks.
                AbstractFurnaceBlockEntity.m_155013_(level, pos, state, kiln);
            }
        } finally {
            // The original stack object goes back in, so the rejected item sits in the slot
            // untouched between ticks.
            if (reject) kiln.f_58310_.set(Kiln.SLOT_INPUT, input);
        }
    }
}
