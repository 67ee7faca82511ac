// Stand-in for Minecraft's Mth: float math.
package net.minecraft.util;

public class Mth {
    public static float m_14089_(float f) { return (float) Math.cos(f); }
}
