// Stand-in for Minecraft's Packet: packet type (nothing sent).
package net.minecraft.network.protocol;

public interface Packet<T> {}
