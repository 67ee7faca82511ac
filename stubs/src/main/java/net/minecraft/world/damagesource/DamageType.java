// Stand-in for Minecraft's DamageType: kind of damage.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {}
