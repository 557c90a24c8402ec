// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component title;
    private final List<GuiEventListener> children = new ArrayList<>();
    public int width;
    public int height;

    protected Screen(final Component title) {
        this.title = title;
    }

    /** Sets the screen up at this size, as the game does when it opens it. */
    public final void init(final int width, final int height) {
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T addRenderableWidget(final T widget) {
        children.add(widget);
        return widget;
    }

    public List<GuiEventListener> children() {
        return List.copyOf(children);
    }

    public Component getTitle() {
        return title;
    }
}
