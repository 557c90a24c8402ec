/*
 * Exposes Screen's private title field and its addRenderableWidget method through a Mixin accessor
 * interface; the recipe book mixins cast screens to it to read the title and check for a kiln.
 */
package dev.daldatia.emiskiln.mixin;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Mixin applies this interface to Screen at runtime, so any Screen subclass instance can be cast
 * to it.
 */
@Mixin(Screen.class)
public interface ScreenAccessor {

    /** Raw {@code Screen.title} field. */
    @Accessor("title")
    Component kiln$getTitle();

    /** Invokes {@code addRenderableWidget(T)} on {@link Screen}. */
    @Invoker("addRenderableWidget")
    <T extends GuiEventListener & Renderable & NarratableEntry> T kiln$addRenderableWidget(T widget);
}
