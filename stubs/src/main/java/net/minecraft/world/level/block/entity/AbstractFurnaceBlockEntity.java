// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.level.block.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FurnaceBlock;
import net.minecraft.world.level.block.state.BlockState;

/** A furnace's slots (input, fuel, result), its burn and cook progress, and its tick. */
public abstract class AbstractFurnaceBlockEntity extends BlockEntity implements Container, MenuProvider {
    private static final int SLOT_INPUT = 0;
    private static final int SLOT_FUEL = 1;
    private static final int SLOT_RESULT = 2;

    protected NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.EMPTY);
    private int litTimeRemaining;
    private int litTotalTime;
    private int cookingTimer;
    private int cookingTotalTime;
    protected final ContainerData dataAccess = index -> switch (index) {
        case 0 -> litTimeRemaining;
        case 1 -> litTotalTime;
        case 2 -> cookingTimer;
        default -> cookingTotalTime;
    };
    private final RecipeType<? extends AbstractCookingRecipe> recipeType;

    protected AbstractFurnaceBlockEntity(final BlockEntityType<?> type, final BlockPos pos, final BlockState state,
                                         final RecipeType<? extends AbstractCookingRecipe> recipeType) {
        super(type, pos, state);
        this.recipeType = recipeType;
    }

    protected abstract Component getDefaultName();

    protected abstract AbstractContainerMenu createMenu(int containerId, Inventory inventory);

    @Override
    public AbstractContainerMenu createMenu(final int containerId, final Inventory inventory, final Player player) {
        return createMenu(containerId, inventory);
    }

    @Override
    public Component getDisplayName() {
        return getDefaultName();
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public ItemStack getItem(final int slot) {
        return items.get(slot);
    }

    @Override
    public void setItem(final int slot, final ItemStack stack) {
        // Unlike Minecraft, which resets the cook progress and total time when a different item
        // goes into the input slot, this stub just stores the stack.
        items.set(slot, stack);
    }

    /** Nothing goes into the result slot, only fuel into the fuel slot. */
    @Override
    public boolean canPlaceItem(final int slot, final ItemStack stack) {
        if (slot == SLOT_RESULT) return false;
        return slot != SLOT_FUEL || level.fuelValues().isFuel(stack);
    }

    private boolean isLit() {
        return litTimeRemaining > 0;
    }

    /**
     * One furnace tick: burning fuel burns down; while the input has a recipe whose result fits, a
     * new fuel item is lit when none burns and the input cooks, one item per recipe cooking time.
     */
    public static void serverTick(final Level level, final BlockPos pos, final BlockState state,
                                  final AbstractFurnaceBlockEntity furnace) {
        final boolean wasLit = furnace.isLit();
        if (wasLit) furnace.litTimeRemaining--;
        final ItemStack input = furnace.items.get(SLOT_INPUT);
        final Optional<? extends AbstractCookingRecipe> recipe = input.isEmpty() ? Optional.empty()
                : level.getServer().getRecipeManager().getRecipeFor(furnace.recipeType, new SingleRecipeInput(input), level);
        final ItemStack output = furnace.items.get(SLOT_RESULT);
        // The stub only checks that the result slot is empty or holds the same item, while
        // Minecraft also requires the grown stack to fit its maximum size.
        final boolean canCook = recipe.isPresent()
                && (output.isEmpty() || output.is(recipe.get().result().getItem()));
        if (!furnace.isLit() && canCook) {
            final ItemStack fuel = furnace.items.get(SLOT_FUEL);
            final int burnDuration = level.fuelValues().burnDuration(fuel);
            if (burnDuration > 0) {
                furnace.litTimeRemaining = burnDuration;
                furnace.litTotalTime = burnDuration;
                // Minecraft replaces a used-up fuel that has a crafting remainder, such as a lava
                // bucket, with that remainder; this stub only shrinks the stack.
                fuel.shrink(1);
            }
        }
        if (furnace.isLit() && canCook) {
            furnace.cookingTotalTime = recipe.get().cookingTime();
            if (++furnace.cookingTimer >= furnace.cookingTotalTime) {
                furnace.cookingTimer = 0;
                final ItemStack result = recipe.get().result();
                if (output.isEmpty()) {
                    furnace.items.set(SLOT_RESULT, result.copy());
                } else {
                    output.grow(result.getCount());
                }
                input.shrink(1);
            }
        } else {
            // This stub drops progress to zero at once, whereas Minecraft lowers it by two per
            // tick once the furnace goes out and zeroes it only while lit without a cookable
            // input.
            furnace.cookingTimer = 0;
        }
        if (wasLit != furnace.isLit()) level.setBlock(pos, state.setValue(FurnaceBlock.LIT, furnace.isLit()));
    }
}
