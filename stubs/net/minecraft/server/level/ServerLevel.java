// Stand-in for Minecraft's ServerLevel: logs explosions, changes nothing.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ExplosionEvent;

public class ServerLevel extends Level {
    public final List<Entity> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    /**
     * A public field that tests set directly, whereas in Minecraft the difficulty comes from the
     * server's settings.
     */
    public Difficulty difficulty = Difficulty.NORMAL;

    public Difficulty getDifficulty() { return difficulty; }
    public RegistryAccess registryAccess() { return new RegistryAccess(); }

    /**
     * Unlike Minecraft, this changes no blocks or entities and only logs the call. Every entity in
     * the level is passed to Detonate as hit, whatever its distance, source and damageCalculator
     * are ignored, and no ExplosionEvent.Start is posted first.
     */
    public void explode(Entity source, DamageSource damageSource, Object damageCalculator,
            double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        // Listeners may take entities out of the blast.
        List<Entity> hit = NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(new ArrayList<>(entities)))
                .getAffectedEntities();
        explosions.add(new Explosion(x, y, z, radius, fire, interaction, damageSource, hit));
    }
}
