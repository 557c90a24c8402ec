package dev.daldatia.emiskilnlegacy;

/**
 * Module-wide constants for Emi's Kiln.
 */
public final class Kiln {

    /**
     * Namespace of the block, item and block entity type, and of the #included and #excluded tags.
     */
    public static final String MOD_ID = "emis_kiln";

    /**
     * How many times the furnace cook logic runs per tick, i.e. how much faster the
     * kiln smelts than a vanilla furnace.
     */
    public static final int SPEED_MULTIPLIER = 2;

    /** Furnace input slot. */
    public static final int SLOT_INPUT = 0;

    private Kiln() {
    }
}
