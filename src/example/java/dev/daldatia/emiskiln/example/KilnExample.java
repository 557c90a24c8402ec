/*
 * Runs the kiln mod outside a game and prints each result. After Loader.start registers the mod,
 * it checks the kiln's block, item, block entity type and tab entry. It then builds a server with
 * smelting, blasting and smoking recipes, binds the mod's two tags empty and makes a server-side
 * level with coal as fuel. There it places a kiln, checks which inputs it takes, cooks clay, tries
 * raw iron, and opens the kiln and a plain furnace to compare their screens.
 */
package dev.daldatia.emiskiln.example;

import java.util.List;
import java.util.Map;

import net.fabricmc.loader.Loader;
import net.minecraft.client.gui.screens.inventory.FurnaceScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.crafting.SmokingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FurnaceBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.FuelValues;

/**
 * The start: does the host's part on the stand-in game. It boots the mods found through their
 * fabric.mod.json, builds a small world, places a kiln, cooks in it and opens its screen.
 */
public final class KilnExample {
    private KilnExample() {
    }

    public static void main(final String[] args) throws Exception {
        // Must come first, because its entrypoints register the kiln that the lookups by id below
        // read. A repeat call returns at once.
        Loader.start();
        final ResourceLocation kilnId = ResourceLocation.parse("emis_kiln:kiln");
        System.out.println("block: " + BuiltInRegistries.BLOCK.getKey(BuiltInRegistries.BLOCK.getValue(kilnId)));
        System.out.println("item: " + BuiltInRegistries.ITEM.getValue(kilnId)
                + " (block " + ((BlockItem) BuiltInRegistries.ITEM.getValue(kilnId)).getBlock() + ")");
        System.out.println("block entity type: " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(kilnId)));
        System.out.println("functional blocks tab: " + new CreativeModeTab(CreativeModeTabs.FUNCTIONAL_BLOCKS).buildContents());

        final Item clay = item("clay_ball");
        final Item rawIron = item("raw_iron");
        final Item beef = item("beef");
        final Item stick = item("stick");
        final Item brick = item("brick");
        final Item ironIngot = item("iron_ingot");
        final Item cookedBeef = item("cooked_beef");
        final Item coal = item("coal");
        // Only clay has just a plain smelting recipe. Raw iron and beef also have a faster
        // blasting or smoking one, and stick has none; these are the cases the kiln's input check
        // tells apart.
        final MinecraftServer server = new MinecraftServer(new RecipeManager(List.of(
                new SmeltingRecipe(clay, new ItemStack(brick), 200),
                new SmeltingRecipe(rawIron, new ItemStack(ironIngot), 200),
                new BlastingRecipe(rawIron, new ItemStack(ironIngot), 100),
                new SmeltingRecipe(beef, new ItemStack(cookedBeef), 200),
                new SmokingRecipe(beef, new ItemStack(cookedBeef), 100))));
        // Bound empty so that neither tag changes which items are taken.
        BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, ResourceLocation.parse("emis_kiln:excluded")), List.of());
        BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, ResourceLocation.parse("emis_kiln:included")), List.of());
        // false makes a server-side level; the tests show that a client-side level gets no ticker.
        // Coal burns for 1600 ticks.
        final Level level = new Level(false, server, new FuelValues(Map.of(coal, 1600)));

        final BlockPos pos = new BlockPos(0, 64, 0);
        final FurnaceBlock kilnBlock = (FurnaceBlock) BuiltInRegistries.BLOCK.getValue(kilnId);
        level.setBlock(pos, kilnBlock.defaultBlockState());
        final AbstractFurnaceBlockEntity kiln = (AbstractFurnaceBlockEntity) level.getBlockEntity(pos);
        System.out.println("placed: " + level.getBlockState(pos) + " with " + kiln.getClass().getSimpleName());
        for (final Item input : List.of(clay, rawIron, beef, stick)) {
            System.out.println("takes " + input + ": " + kiln.canPlaceItem(0, new ItemStack(input)));
        }

        kiln.setItem(0, new ItemStack(clay, 2));
        kiln.setItem(1, new ItemStack(coal));
        int ticks = 0;
        // The 1000-tick cap stops the loop if nothing ever cooks. The tests expect the 200-tick
        // recipe to finish at tick 100, with light 13 and one clay left.
        while (kiln.getItem(2).isEmpty() && ticks < 1000) {
            level.tick();
            ticks++;
        }
        System.out.println("output after " + ticks + " ticks: " + kiln.getItem(2) + "; light "
                + level.getBlockState(pos).getLightEmission() + "; input left: " + kiln.getItem(0));

        // Replaces the leftover clay. Raw iron has a blasting recipe, so it should stay uncooked
        // while the coal burns on, leaving one brick.
        kiln.setItem(0, new ItemStack(rawIron, 3));
        for (int i = 0; i < 300; i++) level.tick();
        System.out.println("refused input after 300 more ticks: " + kiln.getItem(0) + "; output: " + kiln.getItem(2));

        final Player player = new Player();
        player.getRecipeBook().setOpen(true);
        final BlockPos furnacePos = new BlockPos(1, 64, 0);
        level.setBlock(furnacePos, Blocks.FURNACE.defaultBlockState());
        for (final BlockPos at : List.of(pos, furnacePos)) {
            ((FurnaceBlock) level.getBlockState(at).getBlock()).useWithoutItem(level.getBlockState(at), level, at, player);
            // Both screens are the same class, so only the menu and its title differ between the
            // two runs.
            final FurnaceScreen screen = new FurnaceScreen((FurnaceMenu) player.containerMenu, player.getInventory(), player.getContainerTitle());
            // init clears the widgets and runs the screen's own init, where the recipe book toggle
            // would be added. The tests expect the kiln to print false twice and the furnace true
            // twice.
            screen.init(176, 166);
            System.out.println("screen " + screen.getTitle() + ": recipe book visible " + screen.getRecipeBookComponent().isVisible()
                    + ", toggle button added " + !screen.children().isEmpty());
        }
    }

    private static Item item(final String name) {
        return Registry.register(BuiltInRegistries.ITEM, name, new Item(new Item.Properties()));
    }
}
