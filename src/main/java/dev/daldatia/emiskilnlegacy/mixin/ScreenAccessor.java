/*
 * Casting a Screen to this interface lets code outside Screen call its protected registration
 * method.
 */
package dev.daldatia.emiskilnlegacy.mixin;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes {@link Screen}'s protected widget registration method.
 */
@Mixin(Screen.class)
public interface ScreenAccessor {

    /**
     * Calls m_142416_ on the cast screen and passes back the listener it returns.
     */
    @Invoker("m_142416_")
    GuiEventListener kiln$addWidget(GuiEventListener listener);
}
