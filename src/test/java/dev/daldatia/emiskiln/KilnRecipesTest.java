/*
 * Tests which items the kiln accepts through canPlaceItem and KilnRecipes.accepts, using
 * TestWorld's recipes and tags, on a server level, without a server, and after the recipes are
 * reloaded.
 */
package dev.daldatia.emiskiln;

import static dev.daldatia.emiskiln.TestWorld.BEEF;
import static dev.daldatia.emiskiln.TestWorld.BRICK;
import static dev.daldatia.emiskiln.TestWorld.CLAY;
import static dev.daldatia.emiskiln.TestWorld.COAL;
import static dev.daldatia.emiskiln.TestWorld.FLINT;
import static dev.daldatia.emiskiln.TestWorld.RAW_IRON;
import static dev.daldatia.emiskiln.TestWorld.SAND;
import static dev.daldatia.emiskiln.TestWorld.STICK;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class KilnRecipesTest {
    @Test
    void inputSlotTakesOnlyWhatNeedsPlainSmelting() {
        final KilnBlockEntity kiln = TestWorld.placeKiln(TestWorld.serverLevel());
        assertTrue(kiln.canPlaceItem(Kiln.SLOT_INPUT, new ItemStack(CLAY)));
        // Raw iron and beef are refused because they also have a blasting or smoking recipe, stick
        // because it has none, and the empty stack as well.
        assertFalse(kiln.canPlaceItem(Kiln.SLOT_INPUT, new ItemStack(RAW_IRON)));
        assertFalse(kiln.canPlaceItem(Kiln.SLOT_INPUT, new ItemStack(BEEF)));
        assertFalse(kiln.canPlaceItem(Kiln.SLOT_INPUT, new ItemStack(STICK)));
        assertFalse(kiln.canPlaceItem(Kiln.SLOT_INPUT, ItemStack.EMPTY));
        assertTrue(kiln.canPlaceItem(1, new ItemStack(COAL)));
    }

    @Test
    void excludedTagWinsOverRecipeAndIncludedTagWhileIncludedNeedsNoRecipe() {
        final Level level = TestWorld.serverLevel();
        // Sand has a plain smelting recipe and is in both tags, yet excluded wins. Flint has no
        // recipe and is taken only because it is included.
        assertFalse(KilnRecipes.accepts(level, new ItemStack(SAND)));
        assertTrue(KilnRecipes.accepts(level, new ItemStack(FLINT)));
    }

    @Test
    void withoutAServerEverythingButExcludedIsTaken() {
        // Arrays.asList is used because List.of rejects null. With no recipes to check, stick is
        // taken even though it has none.
        for (final Level level : Arrays.asList(new Level(true, null, TestWorld.FUEL), null)) {
            assertTrue(KilnRecipes.accepts(level, new ItemStack(STICK)));
            assertFalse(KilnRecipes.accepts(level, new ItemStack(SAND)));
        }
    }

    @Test
    void replacedRecipeManagerDropsTheCachedAnswers() {
        final MinecraftServer server = new MinecraftServer(TestWorld.recipes());
        final Level level = new Level(false, server, TestWorld.FUEL);
        assertTrue(KilnRecipes.accepts(level, new ItemStack(CLAY)));
        // The new manager gives clay a blasting recipe, so accepts must now answer false and must
        // not reuse the true it cached before the reload.
        server.reloadResources(TestWorld.recipes(new BlastingRecipe(CLAY, new ItemStack(BRICK), 100)));
        assertFalse(KilnRecipes.accepts(level, new ItemStack(CLAY)));
    }
}
