// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;

    protected AbstractContainerScreen(final T menu, final Inventory inventory, final Component title) {
        super(title);
        this.menu = menu;
    }
}
