package com.example.boomcraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Queues an explosion at the position of every block broken on the server and
 * detonates the queued explosions at the end of the server tick. Drops of the
 * broken block itself can be cancelled via {@link BlockDropsEvent}.
 */
public class BlockBreakExplodeHandler {

    /**
     * A queued explosion; the level is kept so each one goes off in the level where its block was
     * broken.
     */
    private record PendingExplosion(ServerLevel level, BlockPos pos) {}

    // Damage type used in Peaceful; looked up at runtime and skipped if not registered.
    private static final ResourceKey<DamageType> UNSCALED_EXPLOSION = ResourceKey.create(
            Registries.DAMAGE_TYPE, Identifier.fromNamespaceAndPath(BoomCraft.MOD_ID, "unscaled_explosion"));

    private final List<PendingExplosion> pending = new ArrayList<>();
    /**
     * Detonate events fire during level.explode, so this flag marks which explosions are ours.
     */
    private boolean exploding; // true only while our explosion is processed

    /**
     * Runs after other listeners, so a break cancelled earlier is normally not delivered here and
     * queues nothing.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onBlockBreak(BreakBlockEvent event) {
        // Client-side breaks are ignored; explode needs the server level anyway.
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        Player player = event.getPlayer();
        // The player can be null, and such breaks are never skipped here.
        if (Config.IGNORE_CREATIVE.get() && player != null && player.isCreative()) return;

        // immutable() keeps the queued position fixed if the event's position object is reused.
        pending.add(new PendingExplosion(level, event.getPos().immutable()));
    }

    @SubscribeEvent
    public void onBlockDrops(BlockDropsEvent event) {
        // Only player-caused drops are cleared; blocks destroyed by the queued explosions keep
        // their drops.
        if (Config.CANCEL_DROPS.get() && event.getBreaker() instanceof Player) {
            event.getDrops().clear();
        }
    }

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        if (pending.isEmpty()) return;

        // Snapshot and clear the queue before detonating.
        List<PendingExplosion> explosions = new ArrayList<>(pending);
        // Anything queued while detonating waits for the next tick instead of changing the list
        // being looped over.
        pending.clear();

        // NONE leaves blocks intact; the setting is read once per tick.
        Level.ExplosionInteraction interaction = Config.DESTROY_BLOCKS.get()
                ? Level.ExplosionInteraction.TNT
                : Level.ExplosionInteraction.NONE;

        exploding = true;
        try {
            for (PendingExplosion explosion : explosions) {
                ServerLevel level = explosion.level();
                BlockPos pos = explosion.pos();
                // Centred on the block, e.g. (10, 64, -3) gives (10.5, 64.5, -2.5).
                level.explode(null, damageSource(level), null,
                        pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                        Config.RADIUS.get().floatValue(), Config.CAUSES_FIRE.get(), interaction);
            }
        } finally {
            // Reset even on an exception, or later unrelated explosions would lose their items and
            // orbs.
            exploding = false;
        }
    }

    /**
     * Removes item entities and experience orbs from the affected entities of our
     * own explosions only; other explosions are left untouched.
     */
    @SubscribeEvent
    public void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // Explosions from other sources are untouched.
        if (!exploding) return;
        // Dropped items and orbs are not hit, so they survive the blast.
        event.getAffectedEntities().removeIf(entity ->
                entity instanceof ItemEntity || entity instanceof ExperienceOrb);
    }

    @SubscribeEvent
    public void onServerStopped(ServerStoppedEvent event) {
        // The single handler outlives a server, so queued levels must not carry into the next one.
        pending.clear(); // drop queued explosions rather than targeting dead levels
    }

    /**
     * Damage source for our explosions. When {@code damageInPeaceful} is on and the
     * level is in Peaceful, the unscaled explosion damage type is used if it is
     * registered; otherwise the default explosion damage source is returned.
     */
    static DamageSource damageSource(ServerLevel level) {
        if (Config.DAMAGE_IN_PEACEFUL.get() && level.getDifficulty() == Difficulty.PEACEFUL) {
            Optional<Holder.Reference<DamageType>> unscaled = level.registryAccess()
                    .lookupOrThrow(Registries.DAMAGE_TYPE)
                    .get(UNSCALED_EXPLOSION);
            // Without the registered type, Peaceful uses the default source below.
            if (unscaled.isPresent()) {
                return new DamageSource(unscaled.get());
            }
        }
        return Explosion.getDefaultDamageSource(level, null);
    }
}
