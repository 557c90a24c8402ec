// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** The item of each block, filled by {@link BlockItem}. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final String descriptionId;

    public Item(final Properties properties) {
        this.descriptionId = properties.descriptionId != null ? properties.descriptionId
                : properties.id == null ? null : "item." + properties.id.location().toString().replace(':', '.');
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** The translation key of the item's name. */
    public String getDescriptionId() {
        return descriptionId;
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private String descriptionId;

        public Properties setId(final ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties overrideDescription(final String descriptionId) {
            this.descriptionId = descriptionId;
            return this;
        }
    }
}
