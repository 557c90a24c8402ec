// Stand-in for Minecraft 1.21.x (Mojang names): own plain code, only what the mod and its host call.
package net.minecraft.client.gui.components;

public interface Renderable {
}
