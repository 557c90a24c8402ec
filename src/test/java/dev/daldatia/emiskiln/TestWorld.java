/*
 * Shared test fixture holding the items, fuel, recipes and server levels the tests build on, with
 * the mod started once when the class loads. Static fields are set in text order before the static
 * block, so the items are registered before Loader.start runs and the tags are bound after it.
 * Each call to recipes or serverLevel builds new objects, so tests do not share a server.
 */
package dev.daldatia.emiskiln;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.Loader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.crafting.SmokingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.FuelValues;

/** The mod booted from fabric.mod.json, and a few items, recipes, tags and a fuel for the tests. */
final class TestWorld {
    static final Item CLAY = item("clay_ball");
    static final Item RAW_IRON = item("raw_iron");
    static final Item BEEF = item("beef");
    static final Item STICK = item("stick");
    static final Item SAND = item("sand");
    static final Item FLINT = item("flint");
    static final Item BRICK = item("brick");
    static final Item COAL = item("coal");
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final FuelValues FUEL = new FuelValues(Map.of(COAL, 1600));

    static {
        try {
            // A static block cannot throw the checked exception, so it is wrapped. A failure then
            // surfaces as ExceptionInInitializerError on first use and fails every test that
            // touches this class.
            Loader.start();
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
        // Sand smelts plainly but is excluded, and included too; flint is only included.
        BuiltInRegistries.ITEM.bindTag(tag("excluded"), List.of(SAND));
        BuiltInRegistries.ITEM.bindTag(tag("included"), List.of(SAND, FLINT));
    }

    private TestWorld() {
    }

    /**
     * Clay and sand have only plain smelting; raw iron and beef also have a blasting or smoking
     * recipe; stick and flint have none. All recipes give brick, and any extra recipes are
     * appended after these.
     */
    static RecipeManager recipes(final AbstractCookingRecipe... more) {
        final List<AbstractCookingRecipe> recipes = new ArrayList<>(List.of(
                new SmeltingRecipe(CLAY, new ItemStack(BRICK), 200),
                new SmeltingRecipe(RAW_IRON, new ItemStack(BRICK), 200),
                new BlastingRecipe(RAW_IRON, new ItemStack(BRICK), 100),
                new SmeltingRecipe(BEEF, new ItemStack(BRICK), 200),
                new SmokingRecipe(BEEF, new ItemStack(BRICK), 100),
                new SmeltingRecipe(SAND, new ItemStack(BRICK), 200)));
        recipes.addAll(List.of(more));
        return new RecipeManager(recipes);
    }

    static Level serverLevel() {
        return new Level(false, new MinecraftServer(recipes()), FUEL);
    }

    /** Places a kiln at POS and returns its block entity. */
    static KilnBlockEntity placeKiln(final Level level) {
        level.setBlock(POS, KilnRegistry.BLOCK.defaultBlockState());
        // The cast fails unless setBlock created a KilnBlockEntity at POS.
        return (KilnBlockEntity) level.getBlockEntity(POS);
    }

    private static TagKey<Item> tag(final String name) {
        return TagKey.create(Registries.ITEM, ResourceLocation.parse(Kiln.MOD_ID + ":" + name));
    }

    private static Item item(final String name) {
        return Registry.register(BuiltInRegistries.ITEM, name, new Item(new Item.Properties()));
    }
}
