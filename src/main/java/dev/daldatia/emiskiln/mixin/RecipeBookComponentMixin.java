package dev.daldatia.emiskiln.mixin;

import dev.daldatia.emiskiln.KilnScreenCheck;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keep the recipe book panel out of view on kiln screens.
 *
 * <p>Strategy:
 * <ul>
 *   <li>At HEAD of {@code RecipeBookComponent.init()} we consume the {@link KilnScreenCheck}
 *       flag into {@link #kiln$forceHidden}.
 *   <li>{@code isVisibleAccordingToBookData()} is forced to false while that flag is set.
 * </ul>
 */
@Mixin(RecipeBookComponent.class)
abstract class RecipeBookComponentMixin {

    /**
     * Set during {@code init()} by consuming {@link KilnScreenCheck#consumeOpeningKiln()};
     * read by {@link #kiln$stayHiddenOnKiln}.
     */
    @Unique private boolean kiln$forceHidden;

    /**
     * Consuming the flag means each pending kiln open is used once; a later init() with nothing
     * pending resets the field to false.
     */
    @Inject(method = "init", at = @At("HEAD"))
    private void kiln$captureKilnFlag(CallbackInfo ci) {
        // True if this init() belongs to a kiln screen being opened.
        kiln$forceHidden = KilnScreenCheck.consumeOpeningKiln();
    }

    @Inject(method = "isVisibleAccordingToBookData", at = @At("HEAD"), cancellable = true)
    private void kiln$stayHiddenOnKiln(CallbackInfoReturnable<Boolean> cir) {
        // When the flag is false, the vanilla book-data check runs as usual; otherwise the panel
        // reports hidden whatever the book state is.
        if (kiln$forceHidden) cir.setReturnValue(false);
    }
}
