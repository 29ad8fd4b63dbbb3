// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

public class RegistryAccess {
    /**
     * Always builds a new Registry and never throws, unlike Minecraft, which throws for an unknown
     * registry.
     */
    public <T> Registry<T> lookupOrThrow(net.minecraft.resources.ResourceKey<Registry<T>> registryKey) {
        return new Registry<>(registryKey);
    }
}
