// Stand-in for Minecraft's entity type; its id lives in BuiltInRegistries.ENTITY_TYPE.
package net.minecraft.world.entity;

public class EntityType {
}
