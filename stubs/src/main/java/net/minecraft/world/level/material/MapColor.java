// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor STONE = new MapColor(11);

    public final int id;

    private MapColor(final int id) {
        this.id = id;
    }
}
