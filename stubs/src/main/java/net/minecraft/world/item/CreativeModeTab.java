// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

/** A creative inventory tab; it holds no game items of its own here. */
public class CreativeModeTab {
    private final ResourceKey<CreativeModeTab> key;

    public CreativeModeTab(final ResourceKey<CreativeModeTab> key) {
        this.key = key;
    }

    /** The tab's items; Fabric API's output event runs here, as its hook does in the game. */
    public List<ItemStack> buildContents() {
        final List<ItemStack> items = new ArrayList<>();
        for (final CreativeModeTabEvents.ModifyOutput listener : CreativeModeTabEvents.modifyOutputEvent(key).listeners()) {
            listener.modifyOutput(items::add);
        }
        return items;
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);

        default void accept(final ItemLike item) {
            accept(new ItemStack(item));
        }
    }
}
