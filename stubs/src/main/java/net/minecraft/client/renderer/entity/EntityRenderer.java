// Stand-in for Minecraft's EntityRenderer: base renderer (draws nothing itself).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context c) {}
    /**
     * Empty; Minecraft's draws the name tag when shown.
     */
    public void m_7392_(T e, float yaw, float partialTick, PoseStack pose, MultiBufferSource buf, int light) {}
    public abstract ResourceLocation m_5478_(T e);
}
