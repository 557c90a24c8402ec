// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

/** A text, such as a screen title. */
public final class Component {
    private final ComponentContents contents;

    private Component(final ComponentContents contents) {
        this.contents = contents;
    }

    public static Component translatable(final String key) {
        return new Component(new TranslatableContents(key));
    }

    public ComponentContents getContents() {
        return contents;
    }

    @Override
    public String toString() {
        return contents.toString();
    }
}
