// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Cooks one ingredient item into a result in a number of furnace ticks. */
public abstract class AbstractCookingRecipe implements Recipe<SingleRecipeInput> {
    private final Item ingredient;
    private final ItemStack result;
    private final int cookingTime;

    protected AbstractCookingRecipe(final Item ingredient, final ItemStack result, final int cookingTime) {
        this.ingredient = ingredient;
        this.result = result;
        this.cookingTime = cookingTime;
    }

    @Override
    public boolean matches(final SingleRecipeInput input, final Level level) {
        return input.item().is(ingredient);
    }

    public ItemStack result() {
        return result;
    }

    public int cookingTime() {
        return cookingTime;
    }
}
