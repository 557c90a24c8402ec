/*
 * Tests the placed kiln on a TestWorld server level. Using it opens a furnace menu over that very
 * entity with a kiln title, and only a server level gets a ticker. It cooks twice as fast and
 * gives light while lit, and input it refuses is left alone while the fuel keeps burning.
 */
package dev.daldatia.emiskiln;

import static dev.daldatia.emiskiln.TestWorld.BRICK;
import static dev.daldatia.emiskiln.TestWorld.CLAY;
import static dev.daldatia.emiskiln.TestWorld.COAL;
import static dev.daldatia.emiskiln.TestWorld.POS;
import static dev.daldatia.emiskiln.TestWorld.RAW_IRON;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class KilnBlockTest {
    @Test
    void placingCreatesTheKilnEntityAndUsingItOpensAFurnaceMenuTitledKiln() {
        final Level level = TestWorld.serverLevel();
        final KilnBlockEntity kiln = TestWorld.placeKiln(level);
        final Player player = new Player();
        KilnRegistry.BLOCK.useWithoutItem(level.getBlockState(POS), level, POS, player);
        // assertInstanceOf returns the menu, so assertSame checks that its container is the placed
        // entity itself.
        assertSame(kiln, assertInstanceOf(FurnaceMenu.class, player.containerMenu).getContainer());
        assertTrue(KilnScreenCheck.isKiln(player.getContainerTitle()));
    }

    @Test
    void tickerIsGivenOnTheServerOnly() {
        final BlockState state = KilnRegistry.BLOCK.defaultBlockState();
        // A client-side level with no server must get no ticker, so only the server cooks.
        assertNull(KilnRegistry.BLOCK.getTicker(new Level(true, null, TestWorld.FUEL), state, KilnRegistry.blockEntityType()));
        assertNotNull(KilnRegistry.BLOCK.getTicker(TestWorld.serverLevel(), state, KilnRegistry.blockEntityType()));
    }

    @Test
    void cooksA200TickRecipeIn100TicksAndGivesLightWhileLit() {
        final Level level = TestWorld.serverLevel();
        final KilnBlockEntity kiln = TestWorld.placeKiln(level);
        assertEquals(0, level.getBlockState(POS).getLightEmission());
        kiln.setItem(Kiln.SLOT_INPUT, new ItemStack(CLAY, 2));
        kiln.setItem(1, new ItemStack(COAL));
        // 99 ticks and then one more pin the first brick to exactly tick 100, half of clay's
        // 200-tick smelting time. The light check falls while the coal still burns.
        for (int i = 0; i < 99; i++) level.tick();
        assertTrue(kiln.getItem(2).isEmpty());
        assertEquals(13, level.getBlockState(POS).getLightEmission());
        level.tick();
        assertTrue(kiln.getItem(2).is(BRICK));
        assertEquals(1, kiln.getItem(Kiln.SLOT_INPUT).getCount());
    }

    @Test
    void refusedInputStaysInItsSlotUncookedWhileTheFuelBurnsOn() {
        final Level level = TestWorld.serverLevel();
        final KilnBlockEntity kiln = TestWorld.placeKiln(level);
        kiln.setItem(Kiln.SLOT_INPUT, new ItemStack(CLAY));
        kiln.setItem(1, new ItemStack(COAL));
        // These 100 ticks cook the one clay, leaving one brick and the coal lit before the raw
        // iron, which has a blasting recipe, goes in.
        for (int i = 0; i < 100; i++) level.tick();
        final ItemStack refused = new ItemStack(RAW_IRON, 3);
        kiln.setItem(Kiln.SLOT_INPUT, refused);
        for (int i = 0; i < 200; i++) level.tick();
        // After 200 ticks the stack must be the same object at its full count of 3. A light of 13
        // shows the 1600-tick coal still burning.
        assertSame(refused, kiln.getItem(Kiln.SLOT_INPUT));
        assertEquals(3, refused.getCount());
        assertEquals(1, kiln.getItem(2).getCount());
        assertEquals(13, level.getBlockState(POS).getLightEmission());
    }
}
