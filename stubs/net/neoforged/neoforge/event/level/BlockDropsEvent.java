// Stand-in for NeoForge's BlockDropsEvent.
package net.neoforged.neoforge.event.level;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;

/**
 * Carries only the drops and the breaker, and unlike NeoForge's event it cannot be cancelled.
 * getDrops returns the caller's own list, so listeners edit it in place.
 */
public class BlockDropsEvent extends net.neoforged.bus.api.Event {
    private final List<ItemEntity> drops;
    private final Entity breaker;

    public BlockDropsEvent(List<ItemEntity> drops, Entity breaker) {
        this.drops = drops;
        this.breaker = breaker;
    }

    public List<ItemEntity> getDrops() { return drops; }
    public Entity getBreaker() { return breaker; }
}
