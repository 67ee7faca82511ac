/*
 * Applies damage by setting health directly and invoking the death path itself once the result
 * reaches zero or below.
 */
package com.taldedor.goetygrae.event;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class Entityhurt {
    // 真实伤害：直接扣除生命值，无视护甲与受伤事件；归零时走正常死亡流程（触发 LivingDeathEvent）
    public static void trulyHurt(LivingEntity entity, DamageSource source, float amount) {
        // Dead targets and non-positive amounts return early, so a negative amount never raises
        // health.
        if (!entity.m_6084_() || amount <= 0.0F) {
            return;
        }
        entity.m_21153_(entity.m_21223_() - amount);
        if (entity.m_21223_() <= 0.0F) {
            entity.m_6667_(source);
        }
    }
}
