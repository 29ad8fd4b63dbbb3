// Stand-in for NeoForge's ExplosionEvent.
package net.neoforged.neoforge.event.level;

import java.util.List;

import net.minecraft.world.entity.Entity;

public abstract class ExplosionEvent extends net.neoforged.bus.api.Event {
    /**
     * Carries only the affected entities, without NeoForge's level, explosion or affected blocks,
     * and listeners change the very list passed in.
     */
    public static class Detonate extends ExplosionEvent {
        private final List<Entity> affected;

        public Detonate(List<Entity> affected) { this.affected = affected; }
        public List<Entity> getAffectedEntities() { return affected; }
    }
}
