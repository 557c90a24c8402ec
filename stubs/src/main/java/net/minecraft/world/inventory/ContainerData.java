// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.world.inventory;

/** Numbers a menu shows, such as a furnace's burn and cook progress. */
@FunctionalInterface
public interface ContainerData {
    int get(int index);
}
