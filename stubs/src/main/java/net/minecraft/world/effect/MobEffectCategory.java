// Stand-in for Minecraft's MobEffectCategory: effect kinds.
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL }
