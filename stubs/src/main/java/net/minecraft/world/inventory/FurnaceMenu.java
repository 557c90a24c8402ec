// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

/** The furnace layout over the container's input, fuel and result slots; no progress is drawn here. */
public class FurnaceMenu extends AbstractContainerMenu {
    private final Container container;

    public FurnaceMenu(final int containerId, final Inventory inventory, final Container container, final ContainerData data) {
        super(containerId);
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }
}
