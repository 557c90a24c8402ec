// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BlastingRecipe extends AbstractCookingRecipe {
    public BlastingRecipe(final Item ingredient, final ItemStack result, final int cookingTime) {
        super(ingredient, result, cookingTime);
    }

    @Override
    public RecipeType<?> getType() {
        return RecipeType.BLASTING;
    }
}
