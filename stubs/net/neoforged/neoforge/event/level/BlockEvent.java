// Stand-in for NeoForge's block events: only placement by an entity.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class BlockEvent extends Event {
    public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
        private final BlockState placedBlock;

        /**
         * Unlike NeoForge's event, this one carries no placing entity, level or position.
         */
        public EntityPlaceEvent(BlockState placedBlock) {
            this.placedBlock = placedBlock;
        }

        public BlockState getPlacedBlock() {
            return placedBlock;
        }
    }
}
