/*
 * Draws an EchoEntity as one flat, purple-tinted textured square 1.5 units above its origin. The
 * square grows in, spins and fades out as the entity's f_19797_ counter rises, and the same
 * texture is reported as the entity's texture.
 */
package com.taldedor.goetygrae.client.renderer;

import com.taldedor.goetygrae.focuscore.entity.EchoEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class EchoEntityRenderer extends EntityRenderer<EchoEntity> {

    private static final ResourceLocation ECHO_TEXTURE =
            new ResourceLocation("goetygrae", "textures/gui/echo_ring.png");

    public EchoEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(EchoEntity entity, float entityYaw, float partialTicks,
                         PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        // Paired with m_85849_ at the end, so the translate, scale and rotations below stay local
        // to this entity.
        poseStack.m_85836_();

        poseStack.m_85837_(0.0D, 1.5D, 0.0D);

        // 渐显效果
        float scale = Math.min(entity.f_19797_ / 5.0F, 1.0F);
        // Scale is f_19797_ / 5 capped at 1: 0 at first, 0.6 at 3, and full size from 5 onward.
        poseStack.m_85841_(scale, scale, scale);

        // 旋转
        float rotation = entity.f_19797_ * 5.0F;
        // The spin grows by 5 per unit of f_19797_, so a counter of 18 gives 90.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));

        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_234338_(ECHO_TEXTURE));

        // 紫色，随时间淡出
        float alpha = Math.max(0.0F, 1.0F - entity.f_19797_ / 20.0F);
        // Alpha is 1 - f_19797_ / 20 floored at 0, so 10 gives 0.5 and the square is fully
        // transparent from 20 on. The size is a half-width, so the square spans -2.5 to 2.5 on
        // both horizontal axes.
        float size = 2.5F;

        // 正面
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entityYaw));
        // After a second rotation by -entityYaw on the same axis, four vertices at height 0 with
        // corner UVs (0,0), (0,1), (1,1), (1,0) form one square covering the whole texture. Each
        // is tinted 0.6/0.2/0.9 with the computed alpha and has an upward normal.
        vertexconsumer
                .m_252986_(poseStack.m_85850_().m_252922_(), -size, 0.0F, -size)
                .m_85950_(0.6F, 0.2F, 0.9F, alpha)
                .m_7421_(0.0F, 0.0F)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_5601_(0.0F, 1.0F, 0.0F)
                .m_5752_();
        vertexconsumer
                .m_252986_(poseStack.m_85850_().m_252922_(), -size, 0.0F, size)
                .m_85950_(0.6F, 0.2F, 0.9F, alpha)
                .m_7421_(0.0F, 1.0F)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_5601_(0.0F, 1.0F, 0.0F)
                .m_5752_();
        vertexconsumer
                .m_252986_(poseStack.m_85850_().m_252922_(), size, 0.0F, size)
                .m_85950_(0.6F, 0.2F, 0.9F, alpha)
                .m_7421_(1.0F, 1.0F)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_5601_(0.0F, 1.0F, 0.0F)
                .m_5752_();
        vertexconsumer
                .m_252986_(poseStack.m_85850_().m_252922_(), size, 0.0F, -size)
                .m_85950_(0.6F, 0.2F, 0.9F, alpha)
                .m_7421_(1.0F, 0.0F)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_5601_(0.0F, 1.0F, 0.0F)
                .m_5752_();

        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(EchoEntity entity) {
        return ECHO_TEXTURE;
    }
}
