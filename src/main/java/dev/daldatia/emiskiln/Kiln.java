package dev.daldatia.emiskiln;

/**
 * Identity, names, and tunables shared across the mod.
 */
public final class Kiln {
    /**
     * Namespace for every id built in Compat, including the two tag ids and the item description
     * key.
     */
    public static final String MOD_ID = "emis_kiln";

    /**
     * How many times faster than a normal furnace. {@code 2} = twice as fast.
     */
    public static final int SPEED_MULTIPLIER = 2;

    /**
     * Index of the furnace input slot.
     */
    public static final int SLOT_INPUT = 0;

    private Kiln() {
    }
}
