package dev.daldatia.emiskilnlegacy.mixin;

import dev.daldatia.emiskilnlegacy.KilnScreenCheck;

import net.minecraft.client.gui.screens.recipebook.AbstractFurnaceRecipeBookComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Companion to {@link RecipeBookComponentMixin}: the same hook on the furnace
 * subclass, optional ({@code require = 0}) so a missing target is not an error.
 */
@Mixin(AbstractFurnaceRecipeBookComponent.class)
abstract class FurnaceRecipeBookComponentMixin {

    /**
     * Injected at HEAD so the override takes effect before any original logic runs.
     */
    @Inject(method = "m_100385_", at = @At("HEAD"), cancellable = true,
            require = 0, expect = 0)
    private void kiln$stayHiddenOnKiln(CallbackInfoReturnable<Boolean> cir) {
        // Setting a return value cancels the call; otherwise the original method runs untouched.
        if (KilnScreenCheck.isKilnScreenOpen()) {
            cir.setReturnValue(Boolean.FALSE);
        }
    }
}
