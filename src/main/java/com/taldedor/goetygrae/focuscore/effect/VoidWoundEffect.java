/*
 * Deals periodic damage over time: the duration check at the bottom lets the effect fire only when
 * the remaining duration is a multiple of 20. Each firing, when the entity's level is a
 * ServerLevel, deals damage equal to one percent of the entity's maximum health, using the
 * minecraft:out_of_world damage type looked up from that level's registry.
 */
package com.taldedor.goetygrae.focuscore.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class VoidWoundEffect extends MobEffect {
     public VoidWoundEffect(MobEffectCategory category, int color) {
         super(category, color);
     }

     @Override
     public void m_6742_(LivingEntity entity, int amplifier) {
         if (!entity.m_9236_().f_46443_ && entity.m_9236_() instanceof ServerLevel serverLevel) {
             // 每次触发造成最大生命值1%的虚空伤害
             float maxHealth = entity.m_21233_();
             // Worked example: an entity with 40 max health takes 0.4 per firing. The amplifier is
             // never read, so every level of the effect deals the same amount.
             float damage = maxHealth * 0.01f;
             
             // 创建虚空伤害源
             Holder<DamageType> voidType = serverLevel.m_9598_()
                     .m_175515_(Registries.f_268580_)
                     .m_246971_(ResourceKey.m_135785_(Registries.f_268580_, 
                             ResourceLocation.m_135820_("minecraft:out_of_world")));
             
             DamageSource voidDamageSource = new DamageSource(voidType);
             
             // 造成虚空伤害
             entity.m_6469_(voidDamageSource, damage);
         }
     }

     /**
      * With 100 ticks left this is true at 100, 80, 60, 40 and 20, giving five firings.
      */
     @Override
     public boolean m_6584_(int duration, int amplifier) {
         // 每秒（20 ticks）触发一次
         return duration % 20 == 0;
     }
}
