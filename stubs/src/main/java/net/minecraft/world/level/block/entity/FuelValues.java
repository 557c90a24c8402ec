// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.level.block.entity;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** How many furnace ticks each fuel item burns. */
public final class FuelValues {
    private final Map<Item, Integer> burnDurations;

    public FuelValues(final Map<Item, Integer> burnDurations) {
        this.burnDurations = Map.copyOf(burnDurations);
    }

    public boolean isFuel(final ItemStack stack) {
        return burnDuration(stack) > 0;
    }

    public int burnDuration(final ItemStack stack) {
        return stack.isEmpty() ? 0 : burnDurations.getOrDefault(stack.getItem(), 0);
    }
}
