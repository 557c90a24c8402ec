package dev.daldatia.emiskilnlegacy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Client-side test whether the kiln GUI is open, by comparing the open screen's
 * title with the kiln block's name.
 */
public final class KilnScreenCheck {

    private KilnScreenCheck() { }

    /** True when a kiln GUI is open: the Screen title is the kiln block's name. */
    public static boolean isKilnScreenOpen() {
        Screen current = Minecraft.m_91087_().f_91080_; // Minecraft.screen
        // No open screen means no kiln screen.
        return current != null && isKiln(current.m_96636_());
    }

    /** Title comparison against the kiln block's name. */
    public static boolean isKiln(Component title) {
        if (title == null) return false;
        // Needs the block to be registered; block() is null before that.
        Component kilnName = KilnRegistry.block().m_49954_();
        // Only the plain text is compared, so styling is ignored and any screen with the same
        // title text counts.
        return title.getString().equals(kilnName.getString());
    }

}
