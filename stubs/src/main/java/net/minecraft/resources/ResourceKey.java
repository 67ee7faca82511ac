// Stand-in for Minecraft's ResourceKey: a registry name plus an entry id.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private final ResourceLocation registry, location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) { this.registry = registry; this.location = location; }
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> key, ResourceLocation id) { return new ResourceKey<>(key.location, id); }
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation id) { return new ResourceKey<>(new ResourceLocation("root"), id); }
    public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
    public boolean equals(Object o) { return o instanceof ResourceKey<?> k && k.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
}
