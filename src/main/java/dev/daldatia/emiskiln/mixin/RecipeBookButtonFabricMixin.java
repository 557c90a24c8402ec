package dev.daldatia.emiskiln.mixin;

import dev.daldatia.emiskiln.KilnScreenCheck;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Suppresses the recipe book button on kiln screens, targeting the intermediary
 * class and method names directly (no remapping).
 */
@Mixin(targets = "net.minecraft.class_10260", remap = false)
abstract class RecipeBookButtonFabricMixin {
    @Inject(method = "method_64512", at = @At("HEAD"), cancellable = true)
    private void kiln$skipRecipeBookButton(CallbackInfo ci) {
        // The cast works because ScreenAccessor is mixed into Screen; on a screen whose title is
        // not a kiln, the method runs unchanged.
        if (KilnScreenCheck.isKiln(((ScreenAccessor) this).kiln$getTitle())) {
            ci.cancel();
        }
    }
}
