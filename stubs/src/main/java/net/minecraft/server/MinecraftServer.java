// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
    private RecipeManager recipeManager;

    public MinecraftServer(final RecipeManager recipeManager) {
        this.recipeManager = recipeManager;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    /** A data reload: the server's recipes are served by a new manager from now on. */
    public void reloadResources(final RecipeManager recipeManager) {
        this.recipeManager = recipeManager;
    }
}
