/*
 * Runs a per-player Soul Strike timer, in ticks, kept in a concurrent map keyed by player UUID.
 * The setter arms or clears it. The player tick lowers it by one, refreshes the SOUL_STRIKE effect
 * every 20 ticks and removes the effect when the timer ends. While the timer runs, the hurt
 * handler cancels the player's direct melee hit and deals it again scaled by FocusCoreHandler's
 * multiplier, with a persistent-data flag letting the nested hurt event through.
 */
package com.taldedor.goetygrae.focuscore;

import com.taldedor.goetygrae.ModEffects;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "goetygrae")
public class SoulStrikeHandler {

    // 存储玩家的魂击剩余时间（tick）
    private static final Map<UUID, Integer> soulStrikeDurations = new ConcurrentHashMap<>();

    /**
     * A positive value stores or overwrites the timer, while zero or a negative value deletes the
     * entry, so the map only ever holds values of at least 1.
     */
    public static void setSoulStrikeDuration(UUID playerUUID, int durationTicks) {
        if (durationTicks > 0) {
            soulStrikeDurations.put(playerUUID, durationTicks);
        } else {
            soulStrikeDurations.remove(playerUUID);
        }
    }

    public static Integer getSoulStrikeDuration(UUID playerUUID) {
        return soulStrikeDurations.get(playerUUID);
    }


    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        Entity directEntity = event.getSource().m_7640_(); // Direct entity (e.g., player or projectile)


        Entity attackerEntity = event.getSource().m_7639_(); // Attacker entity

        // Check if the attacker is a player
        if (attackerEntity instanceof Player player) {

            if (directEntity instanceof Projectile) {// Ignore projectile attacks
                return;
            }
            if(directEntity != player){// Melee attacks only: the direct entity must be the attacker
                return;
            }


            UUID playerUUID = player.m_20148_();
            // Check if the player has an active Soul Strike duration
            Integer duration = soulStrikeDurations.get(playerUUID);
            if (duration != null && duration > 0) {
                // This key is set just before the raised hit below and cleared after it, so the
                // hurt event fired by that hit returns here instead of being scaled a second time.
                if (player.getPersistentData().m_128471_("goetygrae_soul_strike_processing")) {
                    return;
                }

                double focusDamageMultiplier = FocusCoreHandler.getFocusDamageMultiplier(player);
                if (focusDamageMultiplier > 1.0) {
                    // The hit is dealt again at the full multiplier. For example, a multiplier of
                    // 1.15 turns a hit of 10 into 11.5.
                    float bonusMultiplier = (float)focusDamageMultiplier;
                    if (bonusMultiplier > 0.0f) {
                        float originalDamage = event.getAmount();
                        float bonusDamage = originalDamage * bonusMultiplier;

                        // 设置处理标记（避免递归）
                        player.getPersistentData().m_128379_("goetygrae_soul_strike_processing", true);

                        // 取消原始事件并造成新的伤害
                        event.setCanceled(true);
                        LivingEntity target = event.getEntity();
                        // If the target is null or fails the m_6084_ check, the original hit stays
                        // cancelled and no damage is dealt at all.
                        if (target != null && target.m_6084_()) {
                            // The cancelled hit has already started the target's invulnerability
                            // frames; clear them so the raised hit lands in full.
                            target.f_19802_ = 0;
                            target.m_6469_(event.getSource(), bonusDamage);
                        }
                        // The flag is cleared after the raised hit so the player's next melee hit
                        // is scaled again; if it stayed set, every later hit would return early.
                        player.getPersistentData().m_128473_("goetygrae_soul_strike_processing");
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase counts, and the method returns when the player's level has f_46443_
        // set, so the timer drops by one per accepted tick.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) {
            return;
        }
        Player player = event.player;
        UUID playerUUID = player.m_20148_();

        Integer duration = soulStrikeDurations.get(playerUUID);

        if (duration != null && duration > 0) {
            // A value of 1 is the last tick, so the entry is dropped and the effect is taken off
            // at once.
            if (duration <= 1) {
                soulStrikeDurations.remove(playerUUID);
                player.m_21195_(ModEffects.SOUL_STRIKE.get());
            } else {
                soulStrikeDurations.put(playerUUID, duration - 1);
                // The check uses the value before the decrement, so a timer of 60 refreshes at 60,
                // 40 and 20. Each 25-tick effect outlasts the 20-tick gap, so the effect stays on
                // without a break until the timer removes it.
                if (duration % 20 == 0) {
                    player.m_7292_(new MobEffectInstance(ModEffects.SOUL_STRIKE.get(), 25, 0, false, true));
                }
            }
        } else {
            // With no running timer, any SOUL_STRIKE effect still on the player is removed, which
            // keeps the effect tied to the timer.
            if (player.m_21023_(ModEffects.SOUL_STRIKE.get())) {
                player.m_21195_(ModEffects.SOUL_STRIKE.get());
            }
        }
    }
}
