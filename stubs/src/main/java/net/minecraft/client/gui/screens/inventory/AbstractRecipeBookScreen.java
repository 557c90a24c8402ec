// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** A container screen with a recipe book panel and the button that toggles it. */
public abstract class AbstractRecipeBookScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    private final RecipeBookComponent recipeBookComponent;

    protected AbstractRecipeBookScreen(final T menu, final RecipeBookComponent recipeBookComponent,
                                       final Inventory inventory, final Component title) {
        super(menu, inventory, title);
        this.recipeBookComponent = recipeBookComponent;
    }

    @Override
    protected void init() {
        super.init();
        recipeBookComponent.init();
        initButton();
    }

    private void initButton() {
        addRenderableWidget(new ImageButton());
    }

    public RecipeBookComponent getRecipeBookComponent() {
        return recipeBookComponent;
    }
}
