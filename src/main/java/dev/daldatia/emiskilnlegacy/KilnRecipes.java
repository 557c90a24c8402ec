package dev.daldatia.emiskilnlegacy;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * The kiln's input admission:
 *
 * <ol>
 *   <li>{@code #emis_kiln:excluded} always blocks; {@code #emis_kiln:included} always passes.
 *   <li>Otherwise the item needs a smelting recipe and must have neither a blasting
 *       nor a smoking recipe.
 * </ol>
 */
public final class KilnRecipes {

    private KilnRecipes() {
    }

    /** Item -> accepted. */
    private static final Map<Item, Boolean> CACHE = new ConcurrentHashMap<>();
    /** The recipe manager the cache was built against; the cache is cleared when it changes. */
    private static volatile WeakReference<Object> cachedFor = new WeakReference<>(null);

    /**
     * Whether this stack may enter a kiln input slot. Cached per item.
     */
    public static boolean accepts(Level level, ItemStack stack) {
        if (stack.m_41619_()) return false;
        // This answer is not cached, so a later call that has a server still decides in full.
        if (level == null || level.m_7654_() == null) {
            // Without a server there is no recipe manager; only #excluded is checked.
            return !KilnCompat.itemInTag(stack, "excluded");
        }
        Object manager = level.m_7654_().m_129894_(); // the server's recipe manager
        // Compared by reference: a new recipe manager clears the cache, and so does a collected
        // one, since get() then returns null.
        if (cachedFor.get() != manager) {
            CACHE.clear();
            cachedFor = new WeakReference<>(manager);
        }
        Item item = stack.m_41720_();
        // Cached by Item alone, so the first decision applies to every stack of that item.
        Boolean known = CACHE.get(item);
        if (known != null) return known;
        boolean decided = decide(level, stack);
        CACHE.put(item, decided);
        return decided;
    }

    private static boolean decide(Level level, ItemStack stack) {
        // #excluded is checked first, so an item carrying both tags is refused.
        if (KilnCompat.itemInTag(stack, "excluded")) return false;
        if (KilnCompat.itemInTag(stack, "included")) return true;
        // Only plain smelting items: anything that blasts or smokes stays out.
        if (!hasRecipe(level, RecipeType.f_44108_, stack)) return false;
        if (hasRecipe(level, RecipeType.f_44109_, stack)) return false;
        if (hasRecipe(level, RecipeType.f_44110_, stack)) return false;
        return true;
    }

    private static boolean hasRecipe(Level level, RecipeType<? extends AbstractCookingRecipe> type, ItemStack stack) {
        // Each call asks the recipe manager afresh with a one-slot container holding the stack.
        return level.m_7654_().m_129894_()
            .m_44015_(type, new SimpleContainer(stack), level)
            .isPresent();
    }
}
