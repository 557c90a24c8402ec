// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.FurnaceMenu;

public class FurnaceScreen extends AbstractRecipeBookScreen<FurnaceMenu> {
    public FurnaceScreen(final FurnaceMenu menu, final Inventory inventory, final Component title) {
        super(menu, new RecipeBookComponent(inventory.player.getRecipeBook()), inventory, title);
    }
}
