package dev.daldatia.emiskiln;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * Small, client-safe helpers for recognizing the Kiln's screen.
 */
public final class KilnScreenCheck {
    private static final String KILN_TITLE_KEY = "container.emis_kiln";

    private KilnScreenCheck() {
    }

    public static boolean isKiln(final Component title) {
        // Compares the translation key, not rendered text, so it matches in every language.
        return title.getContents() instanceof TranslatableContents translatable
                && KILN_TITLE_KEY.equals(translatable.getKey());
    }

    /**
     * Marks that the screen currently being opened belongs to a Kiln.
     */
    private static boolean openingKiln;

    /**
     * Pair with consumeOpeningKiln; a flag set and never consumed carries over to the next screen.
     */
    public static void setOpeningKiln(final boolean opening) {
        openingKiln = opening;
    }

    /**
     * Returns the marker and clears it, so it applies to one screen only.
     */
    public static boolean consumeOpeningKiln() {
        final boolean wasKiln = openingKiln;
        openingKiln = false;
        return wasKiln;
    }
}
