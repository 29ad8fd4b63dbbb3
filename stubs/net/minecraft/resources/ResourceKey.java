// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends net.minecraft.core.Registry<T>> registryKey,
            Identifier location) {
        // Ignores registryKey, so keys in different registries with the same location compare
        // equal, unlike Minecraft's keys.
        return new ResourceKey<>(location);
    }
}
