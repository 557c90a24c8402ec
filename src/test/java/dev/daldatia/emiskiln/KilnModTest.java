/*
 * Boots the mod from its fabric.mod.json and checks what it registers under emis_kiln:kiln: a
 * KilnBlock, a BlockItem placing that block with the kiln's description id, a block entity type
 * valid for the block, and the item in the functional blocks tab.
 */
package dev.daldatia.emiskiln;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.Loader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class KilnModTest {
    @Test
    void startFromFabricModJsonRegistersTheKilnAndAddsItToFunctionalBlocks() throws Exception {
        // Runs the entrypoints only once per JVM. If TestWorld already started the mod, this call
        // does nothing and the registrations made then are the ones checked.
        Loader.start();
        final ResourceLocation id = ResourceLocation.parse("emis_kiln:kiln");
        final Block block = assertInstanceOf(KilnBlock.class, BuiltInRegistries.BLOCK.getValue(id));
        final BlockItem item = assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.getValue(id));
        assertSame(block, item.getBlock());
        assertEquals("block.emis_kiln.kiln", item.getDescriptionId());
        assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id).isValid(block.defaultBlockState()));
        assertTrue(new CreativeModeTab(CreativeModeTabs.FUNCTIONAL_BLOCKS).buildContents().stream()
                .anyMatch(stack -> stack.is(item)));
    }
}
