// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.DamageType;

public final class Registries {
    /**
     * Holds only the damage-type registry key, while Minecraft's class declares a key for each
     * built-in registry.
     */
    public static final ResourceKey<Registry<DamageType>> DAMAGE_TYPE = new ResourceKey<>(
            new Identifier("minecraft", "damage_type"));
}
