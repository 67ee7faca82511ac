// Stand-in for Minecraft's VertexConsumer: the host one prints each finished vertex.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
    VertexConsumer m_252986_(Matrix4f m, float x, float y, float z);
    VertexConsumer m_85950_(float r, float g, float b, float a);
    VertexConsumer m_7421_(float u, float v);
    VertexConsumer m_86008_(int overlay);
    VertexConsumer m_85969_(int light);
    VertexConsumer m_5601_(float x, float y, float z);
    void m_5752_();

    class Printer implements VertexConsumer {
        private final Vector3f p = new Vector3f();
        private final Vector4f c = new Vector4f(1);
        private float u, v;
        private int overlay;
        public VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { m.transformPosition(x, y, z, p); return this; }
        public VertexConsumer m_85950_(float r, float g, float b, float a) { c.set(r, g, b, a); return this; }
        public VertexConsumer m_7421_(float u, float v) { this.u = u; this.v = v; return this; }
        public VertexConsumer m_86008_(int o) { overlay = o; return this; }
        /**
         * Light and, in the next method, the normal are dropped, so the printed vertex shows
         * neither.
         */
        public VertexConsumer m_85969_(int l) { return this; }
        public VertexConsumer m_5601_(float x, float y, float z) { return this; }
        public void m_5752_() { System.out.printf("draw vertex %.2f %.2f %.2f color %.2f %.2f %.2f %.2f uv %.0f %.0f overlay %d %d%n", p.x, p.y, p.z, c.x, c.y, c.z, c.w, u, v, overlay & 0xFFFF, overlay >> 16); }
    }
}
