// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.entity.player;

public class Inventory {
    public final Player player;

    public Inventory(final Player player) {
        this.player = player;
    }
}
