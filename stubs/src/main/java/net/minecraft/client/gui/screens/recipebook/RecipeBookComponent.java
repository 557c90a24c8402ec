// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.client.gui.screens.recipebook;

import net.minecraft.stats.RecipeBook;

/** The recipe book panel beside a container screen. */
public class RecipeBookComponent {
    private final RecipeBook book;
    private boolean visible;

    public RecipeBookComponent(final RecipeBook book) {
        this.book = book;
    }

    /** Shows or hides the panel as the player's saved book state says. */
    public void init() {
        visible = isVisibleAccordingToBookData();
    }

    protected boolean isVisibleAccordingToBookData() {
        return book.isOpen();
    }

    public boolean isVisible() {
        return visible;
    }
}
