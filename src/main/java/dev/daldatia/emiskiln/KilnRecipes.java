package dev.daldatia.emiskiln;

import dev.daldatia.emiskiln.compat.Compat;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * Smeltability policy for the Kiln.
 *
 * <p>Items in the exclude tag are always refused and items in the include tag
 * are always accepted. Otherwise an input is accepted when it has a smelting
 * recipe but neither a blasting nor a smoking recipe.
 *
 * <p>Results are cached by item and invalidated when the authoritative server
 * {@code RecipeManager} instance changes.
 */
public final class KilnRecipes {
    private KilnRecipes() {
    }

    /**
     * Ids are emis_kiln:included and emis_kiln:excluded in the item registry.
     */
    public static final TagKey<Item> INCLUDED = Compat.itemTag("included");
    public static final TagKey<Item> EXCLUDED = Compat.itemTag("excluded");

    // The result depends on the server's current RecipeManager. Cache results for
    // that exact manager instance and clear the whole cache on mismatch.
    private static final Map<Item, Boolean> CACHE = new ConcurrentHashMap<>();
    /**
     * Weak, so holding the marker does not keep a replaced RecipeManager alive.
     */
    private static volatile WeakReference<Object> cachedFor = new WeakReference<>(null);

    /**
     * Whether {@code stack} should be accepted into the Kiln input slot.
     */
    public static boolean accepts(final Level level, final ItemStack stack) {
        if (stack.isEmpty()) return false;
        // Without a server there is no RecipeManager to query, so accept
        // anything that is not explicitly excluded.
        if (Compat.recipesUnavailable(level)) {
            // Not cached, because this answer does not depend on any RecipeManager.
            return !stack.is(EXCLUDED);
        }

        final var recipeManager = level.getServer().getRecipeManager();
        // Identity check: a reload that swaps the manager drops every cached answer.
        if (cachedFor.get() != recipeManager) {
            CACHE.clear();
            cachedFor = new WeakReference<>(recipeManager);
        }
        final Item item = stack.getItem();
        // Keyed by Item only, so stack count and components never change the answer.
        final Boolean cached = CACHE.get(item);
        if (cached != null) return cached;

        final boolean result = decide(level, stack);
        CACHE.put(item, result);
        return result;
    }

    private static boolean decide(final Level level, final ItemStack stack) {
        // Hard exclusion still wins over the includes tag and recipe analysis.
        if (stack.is(EXCLUDED)) return false;
        if (stack.is(INCLUDED)) return true;

        // Nothing in the normal furnace path, nothing for us to accept.
        if (!Compat.hasRecipe(level, RecipeType.SMELTING, stack)) return false;

        // Anything smoker/blast can handle stays vanilla-owned.
        if (Compat.hasRecipe(level, RecipeType.BLASTING, stack)) return false;
        if (Compat.hasRecipe(level, RecipeType.SMOKING, stack)) return false;

        // Smelts normally and is not a smoker/blast case: automatically ours.
        return true;
    }
}
