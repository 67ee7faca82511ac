// Stand-in for Minecraft's Holder: a registry entry's value.
package net.minecraft.core;

public interface Holder<T> {
    record Reference<T>(T m_203334_) implements Holder<T> {}
}
