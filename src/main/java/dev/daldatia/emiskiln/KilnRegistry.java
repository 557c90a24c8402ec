/*
 * Registers the kiln block, its block item and its block-entity type under one shared id built
 * from the mod id and NAME, then adds the block to the functional-blocks creative tab. BLOCK is
 * built when this class initializes, with properties passed through Compat so the id is attached
 * only where the running version supports it. The block-entity type stays null until register()
 * runs, and KilnBlockEntity's constructor reads it through blockEntityType(), so block entities
 * must only be built after registration.
 */
package dev.daldatia.emiskiln;

import dev.daldatia.emiskiln.compat.Compat;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Holders for the block, item, and block-entity type, plus the creative-tab
 * addition. Registration is plain and immediate on Fabric.
 */
public final class KilnRegistry {
    public static final String NAME = "kiln";

    /**
     * Compat attaches the block's registry key, built from NAME, to these properties, or returns
     * them unchanged on versions without that setter.
     */
    private static BlockBehaviour.Properties blockProperties() {
        return Compat.withBlockId(BlockBehaviour.Properties.of()
                .mapColor(MapColor.STONE)
                .requiresCorrectToolForDrops()
                .strength(3.5f)
                // Emits light when lit.
                .lightLevel(state -> state.getValue(KilnBlock.LIT) ? 13 : 0),
                NAME);
    }

    /**
     * Same treatment for the item, which also gets the block-style description id where the
     * version allows it.
     */
    private static Item.Properties itemProperties() {
        return Compat.withItemId(new Item.Properties(), NAME);
    }

    // Both holders are immediate. `blockEntityType` is filled during `register()`.
    public static final KilnBlock BLOCK = new KilnBlock(blockProperties());

    /**
     * Null until register() assigns it; blockEntityType() returns whatever is held at call time.
     */
    private static BlockEntityType<KilnBlockEntity> blockEntityType;

    /**
     * Gives "emis_kiln:kiln", the single id used for all three registrations.
     */
    private static final String ID = Kiln.MOD_ID + ":" + NAME;

    public static void register() {
        Registry.register(BuiltInRegistries.BLOCK, ID, BLOCK);
        Registry.register(BuiltInRegistries.ITEM, ID, new BlockItem(BLOCK, itemProperties()));
        blockEntityType = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, ID,
                Compat.newBlockEntityType(BLOCK));

        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)
                .register(output -> output.accept(BLOCK));
    }

    public static BlockEntityType<KilnBlockEntity> blockEntityType() {
        return blockEntityType;
    }

    private KilnRegistry() {
    }
}
