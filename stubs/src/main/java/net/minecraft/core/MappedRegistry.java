// Stand-in for Minecraft's MappedRegistry: a registry the host fills through register.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder.Reference<T>> entries = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /**
     * A repeated key silently replaces the earlier entry here, whereas Minecraft's MappedRegistry
     * throws on a duplicate key.
     */
    public void register(ResourceKey<T> k, T value) { entries.put(k, new Holder.Reference<>(value)); }

    public Holder.Reference<T> m_246971_(ResourceKey<T> k) {
        return Optional.ofNullable(entries.get(k)).orElseThrow(() -> new IllegalStateException("Missing key in " + key + ": " + k));
    }
}
