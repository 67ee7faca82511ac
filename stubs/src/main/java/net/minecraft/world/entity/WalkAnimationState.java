// Stand-in for Minecraft's WalkAnimationState: limb swing position (always 0).
package net.minecraft.world.entity;

public class WalkAnimationState {
    public float m_267590_(float partialTick) { return 0; }
}
