/*
 * Opens a kiln and a plain furnace through their blocks for a player whose recipe book is open. It
 * checks that the kiln's screen hides the book and adds no widgets, while the furnace's screen
 * shows it and adds exactly one, the toggle.
 */
package dev.daldatia.emiskiln;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.screens.inventory.FurnaceScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FurnaceBlock;

import org.junit.jupiter.api.Test;

class KilnScreenTest {
    @Test
    void kilnScreenKeepsTheRecipeBookAndItsButtonOutWhileFurnaceScreensKeepBoth() {
        final Level level = TestWorld.serverLevel();
        TestWorld.placeKiln(level);
        final BlockPos furnacePos = new BlockPos(1, 64, 0);
        level.setBlock(furnacePos, Blocks.FURNACE.defaultBlockState());
        final Player player = new Player();
        // Set open so the furnace shows the book, which proves the kiln hides it against the
        // player's setting.
        player.getRecipeBook().setOpen(true);

        final FurnaceScreen kiln = open(level, TestWorld.POS, player);
        assertFalse(kiln.getRecipeBookComponent().isVisible());
        assertTrue(kiln.children().isEmpty());

        final FurnaceScreen furnace = open(level, furnacePos, player);
        assertTrue(furnace.getRecipeBookComponent().isVisible());
        assertEquals(1, furnace.children().size());
    }

    /**
     * Using the block sets the player's menu and title, which the screen is built from. init then
     * sets the screen up, and that is where its widgets are added.
     */
    private static FurnaceScreen open(final Level level, final BlockPos pos, final Player player) {
        ((FurnaceBlock) level.getBlockState(pos).getBlock()).useWithoutItem(level.getBlockState(pos), level, pos, player);
        final FurnaceScreen screen = new FurnaceScreen((FurnaceMenu) player.containerMenu, player.getInventory(),
                player.getContainerTitle());
        screen.init(176, 166);
        return screen;
    }
}
