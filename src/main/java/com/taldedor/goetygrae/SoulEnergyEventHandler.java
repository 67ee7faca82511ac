/*
 * Awards soul energy through SoulEnergyManager.addSoulEnergy to a server player who kills a
 * non-player entity. The base amount comes from the entity type or its category and is scaled by
 * the Soul Eater level on the item returned by player.m_21205_(). This is an instance method on a
 * class without a subscriber annotation, so it runs only after an instance has been registered on
 * the Forge event bus.
 */
package com.taldedor.goetygrae;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SoulEnergyEventHandler {
    
    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        LivingEntity livingEntity = event.getEntity();
        
        // 只在服务器端处理
        if (livingEntity.m_9236_().m_5776_()) {
            return;
        }
        
        // 检查击杀者是否是服务器玩家
        if (event.getSource().m_7639_() instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) event.getSource().m_7639_();
            
            // 排除玩家死亡（玩家互殴不给能量）
            if (livingEntity instanceof ServerPlayer) {
                return;
            }
            
            // 检查"法术之源"是否被禁用
            if (player.getPersistentData().m_128471_("goetygrae_focus_disabled")) {
                return; // 功能被禁用，不给能量
            }
            
            // 计算灵魂能量
            int soulReward = getSoulReward(livingEntity);
            if (soulReward > 0) {
                // 检查吞魂者附魔效果
                int souleaterLevel = EnchantmentHelper.m_44843_(ModEnchantments.SOUL_EATER.get(), player.m_21205_());
                
                // 吞魂者每级: +50%灵魂能量
                if (souleaterLevel > 0) {
                    // Each level adds half the base, truncated: 50 becomes 75 at level 1 and 100
                    // at level 2, while 15 at level 1 gives 22.5, stored as 22. addSoulEnergy
                    // still caps the total at the stage max.
                    soulReward = (int)(soulReward * (1.0 + souleaterLevel * 0.5));
                }
                
                // 直接添加到总灵魂能量
                SoulEnergyManager.addSoulEnergy(player, soulReward);
            }
        }
    }
    
    /**
     * 判断一个生物杀死后能获得多少灵魂
     */
    private static int getSoulReward(LivingEntity entity) {
        // 特殊生物给予特别多的灵魂能量
        if (entity.m_6095_() == EntityType.f_217015_) {
            return 20000;
        }
        
        // 根据生物类型给予灵魂
        MobCategory category = entity.m_6095_().m_20674_();
        return switch (category) {
            case MONSTER -> 50;           // 怪物类给予50点灵魂
            case CREATURE -> 10;          // 动物给予10点灵魂
            case AMBIENT -> 5;            // 环境生物给予5点灵魂
            case WATER_CREATURE,          // 水生生物给予15点灵魂
                 UNDERGROUND_WATER_CREATURE, 
                 AXOLOTLS -> 15;
            case MISC -> 0;               // 杂项不给予灵魂
            // Any category not listed gives 0, and the caller adds nothing for a reward of 0.
            default -> 0;
        };
    }
}
