// Stand-in for Minecraft's Holder.
package net.minecraft.core;

public interface Holder<T> {
    net.minecraft.resources.ResourceKey<T> key();

    /**
     * Here a Reference holds only its key, unlike Minecraft's, which also binds a value.
     */
    record Reference<T>(net.minecraft.resources.ResourceKey<T> key) implements Holder<T> {}
}
