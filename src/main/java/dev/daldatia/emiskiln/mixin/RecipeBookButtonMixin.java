package dev.daldatia.emiskiln.mixin;

import dev.daldatia.emiskiln.KilnScreenCheck;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Suppress vanilla's recipe book button on kiln screens.
 *
 * Cancelling at HEAD means we never add the book toggle to the screen's widget
 * list in the first place.
 */
@Mixin(targets = "net.minecraft.client.gui.screens.inventory.AbstractRecipeBookScreen", remap = true)
abstract class RecipeBookButtonMixin {
    @Inject(method = "init", at = @At("HEAD"))
    private void kiln$markOpeningKiln(CallbackInfo ci) {
        // Runs before the screen's RecipeBookComponent initialises, which consumes the flag.
        KilnScreenCheck.setOpeningKiln(KilnScreenCheck.isKiln(((ScreenAccessor) this).kiln$getTitle()));
    }

    @Inject(method = "initButton", at = @At("HEAD"), cancellable = true)
    private void kiln$skipRecipeBookButton(CallbackInfo ci) {
        // Only kiln-titled screens are cancelled, so other recipe-book screens keep their button;
        // the cast relies on ScreenAccessor being applied to Screen.
        if (KilnScreenCheck.isKiln(((ScreenAccessor) this).kiln$getTitle())) ci.cancel();
    }
}
