// Stand-in for Minecraft's MultiBufferSource: the host one prints the buffer taken and its vertices.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    MultiBufferSource PRINT = t -> { System.out.println("draw buffer " + t); return new VertexConsumer.Printer(); };
}
