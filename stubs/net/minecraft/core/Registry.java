// Stand-in for Minecraft's Registry: a data file on the classpath registers an entry.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record Registry<T>(ResourceKey<? extends Registry<T>> key) {
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entry) {
        String file = "data/" + entry.location().namespace() + "/" + key.location().path() + "/"
                + entry.location().path() + ".json";
        return Optional.ofNullable(getClass().getClassLoader().getResource(file))
                .map(url -> new Holder.Reference<>(entry));
    }
}
