// Stand-in for Minecraft's level, on the server or on a client.
package net.minecraft.world.level;

public record Level(boolean isClientSide) {
}
