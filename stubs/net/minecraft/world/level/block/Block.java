// Stand-in for Minecraft's block; its id lives in BuiltInRegistries.BLOCK.
package net.minecraft.world.level.block;

public class Block {
}
