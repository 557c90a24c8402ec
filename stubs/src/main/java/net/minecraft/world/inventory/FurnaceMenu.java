// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

/** The furnace layout: input, fuel and result slots of the container, and its progress numbers. */
public class FurnaceMenu extends AbstractContainerMenu {
    private final Container container;
    private final ContainerData data;

    public FurnaceMenu(final int containerId, final Inventory inventory, final Container container, final ContainerData data) {
        super(containerId);
        this.container = container;
        this.data = data;
    }

    public Container getContainer() {
        return container;
    }

    /** Whether the fuel is burning. */
    public boolean isLit() {
        return data.get(0) > 0;
    }
}
