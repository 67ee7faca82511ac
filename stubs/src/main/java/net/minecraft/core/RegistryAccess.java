// Stand-in for Minecraft's RegistryAccess: data registries; Host holds MappedRegistry instances made on first use.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);

    @SuppressWarnings("unchecked")
    class Host implements RegistryAccess {
        private final Map<ResourceKey<?>, MappedRegistry<?>> registries = new HashMap<>();

        public <T> MappedRegistry<T> registry(ResourceKey<? extends Registry<T>> key) { return (MappedRegistry<T>) registries.computeIfAbsent(key, k -> new MappedRegistry<>(key)); }

        public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
            return (Registry<E>) Optional.ofNullable(registries.get(key)).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
        }
    }
}
