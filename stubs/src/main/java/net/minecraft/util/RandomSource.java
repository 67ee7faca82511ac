// Stand-in for Minecraft's RandomSource: random numbers (fixed seed).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    double m_188500_();

    static RandomSource m_216327_() { return new Random(42)::nextDouble; }
}
