// Stand-in for Minecraft's SimpleParticleType: a particle kind that is never drawn here.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {}
