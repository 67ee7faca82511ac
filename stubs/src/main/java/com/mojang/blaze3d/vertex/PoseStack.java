// Stand-in for Minecraft's PoseStack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import org.joml.*;

/**
 * Entries hold only a position matrix; Minecraft's also carry a normal matrix.
 */
public class PoseStack {
    private final ArrayDeque<Pose> stack = new ArrayDeque<>();
    public PoseStack() { stack.add(new Pose(new Matrix4f())); }
    public void m_85837_(double x, double y, double z) { m_85850_().pose.translate((float) x, (float) y, (float) z); }
    public void m_85841_(float x, float y, float z) { m_85850_().pose.scale(x, y, z); }
    public void m_252781_(Quaternionf q) { m_85850_().pose.rotate(q); }
    public void m_85836_() { stack.add(new Pose(new Matrix4f(m_85850_().pose))); }
    public void m_85849_() { stack.removeLast(); }
    public Pose m_85850_() { return stack.getLast(); }

    public record Pose(Matrix4f pose) {
        public Matrix4f m_252922_() { return pose; }
    }
}
