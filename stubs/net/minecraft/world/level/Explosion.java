// Stand-in for Minecraft's Explosion, as ServerLevel logs it.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public record Explosion(double x, double y, double z, float radius, boolean fire,
        Level.ExplosionInteraction interaction, DamageSource damageSource, List<Entity> hitEntities) {

    /**
     * Always gives minecraft:explosion with no causing entity and ignores both arguments, whereas
     * Minecraft builds the source from the level's damage sources and records the source entity.
     */
    public static DamageSource getDefaultDamageSource(Level level, Entity source) {
        return new DamageSource(new Holder.Reference<>(new ResourceKey<>(new Identifier("minecraft", "explosion"))));
    }
}
