/*
 * Keeps each player's soul energy as a single int in persistent data under goetygrae_soul_energy.
 * getTotalSoulEnergy returns 0 for a null player or a missing key, setTotalSoulEnergy floors
 * values at 0, addSoulEnergy caps at the stage max, and consumeSoulEnergy either takes the full
 * amount or nothing.
 */
package com.taldedor.goetygrae;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * 管理灵魂能量系统的服务类
 */
public class SoulEnergyManager {
    
    private static final String SOUL_ENERGY_KEY = "goetygrae_soul_energy";
    
    /**
     * 获取总灵魂能量
     * 如果玩家没有NBT数据，返回0
     */
    public static int getTotalSoulEnergy(Player player) {
        if (player == null) return 0;
        
        CompoundTag tag = player.getPersistentData();
        
        // 首先检查灵魂能量本身
        if (tag.m_128441_(SOUL_ENERGY_KEY)) {
            return tag.m_128451_(SOUL_ENERGY_KEY);
        }
        
        return 0;
    }
    
    /**
     * 设置总灵魂能量
     */
    public static void setTotalSoulEnergy(Player player, int energy) {
        if (player == null) return;
        
        CompoundTag tag = player.getPersistentData();
        // A negative input is stored as 0, e.g. -5 becomes 0; there is no upper clamp here, only
        // in addSoulEnergy.
        tag.m_128405_(SOUL_ENERGY_KEY, Math.max(0, energy));
    }
    
    /**
     * 添加灵魂能量
     * 不超过当前阶段的最大灵魂能量
     */
    public static void addSoulEnergy(Player player, int amount) {
        if (player == null) return;
        
        int current = getTotalSoulEnergy(player);
        int max = getMaxSoulEnergyForStage(player);
        
        // A value already above the max is pulled down to it: 120 stored with a max of 100, plus
        // 10, stores 100.
        int newEnergy = Math.min(current + amount, max);
        
        setTotalSoulEnergy(player, newEnergy);
    }
    
    /**
     * 获取玩家当前阶段的最大灵魂能量
     */
    public static int getMaxSoulEnergyForStage(Player player) {
        // The player argument is not used, so every player gets the same cap from
        // StageClientCache.
        return StageClientCache.getMaxSoulEnergy();
    }
    
    /**
     * 消耗灵魂能量
     */
    public static boolean consumeSoulEnergy(Player player, int amount) {
        if (player == null || amount <= 0) return false;
        
        int current = getTotalSoulEnergy(player);
        
        // With 30 stored, a request for 40 returns false and changes nothing, while a request for
        // 30 succeeds and leaves 0.
        if (current >= amount) {
            setTotalSoulEnergy(player, current - amount);
            return true;
        }
        
        return false;
    }
}
