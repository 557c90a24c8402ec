// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

/** A button drawn as an image, such as the recipe book toggle. */
public class ImageButton implements GuiEventListener, Renderable, NarratableEntry {
}
