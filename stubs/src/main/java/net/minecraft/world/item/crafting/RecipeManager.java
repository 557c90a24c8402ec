// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.level.Level;

/** Answers from the recipes it was given. */
public class RecipeManager {
    private final List<Recipe<?>> recipes;

    public RecipeManager(final Collection<? extends Recipe<?>> recipes) {
        this.recipes = List.copyOf(recipes);
    }

    /** The first recipe of the type that matches the input. */
    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<T> getRecipeFor(final RecipeType<T> type, final I input, final Level level) {
        for (final Recipe<?> recipe : recipes) {
            if (recipe.getType() == type && ((T) recipe).matches(input, level)) return Optional.of((T) recipe);
        }
        return Optional.empty();
    }
}
