// Stand-in for Minecraft's built-in registries: each value keeps the id it was registered under.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<EntityType> ENTITY_TYPE = new Registry<>();
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();

    public static final class Registry<T> {
        private final Map<T, ResourceLocation> keys = new HashMap<>();

        /**
         * Accepts duplicate ids at any time, unlike Minecraft's built-in registries, which are
         * frozen after start-up.
         */
        public T register(ResourceLocation id, T value) {
            keys.put(value, id);
            return value;
        }

        public ResourceLocation getKey(T value) {
            return keys.get(value);
        }
    }
}
