package dev.daldatia.emiskilnlegacy.mixin;

import dev.daldatia.emiskilnlegacy.KilnScreenCheck;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes {@code m_100385_} return {@code false} while a kiln screen is open,
 * keeping the recipe book hidden there.
 *
 * <p>The furnace subclass is hooked separately by
 * {@link FurnaceRecipeBookComponentMixin}.
 */
@Mixin(RecipeBookComponent.class)
abstract class RecipeBookComponentMixin {

    /**
     * Without require = 0, a missing target fails mixin application instead of being skipped.
     */
    @Inject(method = "m_100385_", at = @At("HEAD"), cancellable = true)
    private void kiln$stayHiddenOnKiln(CallbackInfoReturnable<Boolean> cir) {
        // Only for kiln screens; setReturnValue cancels and skips the original body.
        if (KilnScreenCheck.isKilnScreenOpen()) {
            cir.setReturnValue(Boolean.FALSE);
        }
    }
}
