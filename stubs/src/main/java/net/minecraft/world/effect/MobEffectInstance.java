// Stand-in for Minecraft's MobEffectInstance: effect with duration; tick applies, counts down.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private final int amp;
    private int duration;

    public MobEffectInstance(MobEffect e, int d) { this(e, d, 0, false, true); }
    public MobEffectInstance(MobEffect e, int d, int a, boolean ambient, boolean visible) { effect = e; duration = d; amp = a; }

    public MobEffect m_19544_() { return effect; }

    public boolean tick(LivingEntity e) {
        if (duration > 0 && effect.m_6584_(duration, amp)) effect.m_6742_(e, amp);
        // A duration of -1 ends at once here, whereas Minecraft treats -1 as infinite.
        return --duration > 0;
    }
}
