// Stand-in for Minecraft's Axis: rotations about Y as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis f_252436_ = r -> new Quaternionf().rotationY(r);
    Quaternionf m_252961_(float rad);
    default Quaternionf m_252977_(float deg) { return m_252961_(deg * ((float) Math.PI / 180F)); }
}
