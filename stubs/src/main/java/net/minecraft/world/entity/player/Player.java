// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.RecipeBook;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player {
    private final Inventory inventory = new Inventory(this);
    private final RecipeBook recipeBook = new RecipeBook();
    /** The open menu, or null. */
    public AbstractContainerMenu containerMenu;
    private Component containerTitle;
    private int containerCounter;

    public Inventory getInventory() {
        return inventory;
    }

    public RecipeBook getRecipeBook() {
        return recipeBook;
    }

    /** Creates the provider's menu and keeps it with its title, as the server does before the screen opens. */
    public void openMenu(final MenuProvider provider) {
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        containerTitle = provider.getDisplayName();
    }

    /** The title that the open menu's screen shows. */
    public Component getContainerTitle() {
        return containerTitle;
    }
}
