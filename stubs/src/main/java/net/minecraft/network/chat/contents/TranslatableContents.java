// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

/** A text given by its translation key. */
public final class TranslatableContents implements ComponentContents {
    private final String key;

    public TranslatableContents(final String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "'}";
    }
}
