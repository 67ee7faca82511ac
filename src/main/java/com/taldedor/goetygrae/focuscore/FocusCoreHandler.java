/*
 * Turns the number of focus items in a player's unlocked slots into a damage multiplier scaled by
 * the configured per-core bonus.
 */
package com.taldedor.goetygrae.focuscore;

import com.taldedor.goetygrae.Config;

import net.minecraft.world.entity.player.Player;

public class FocusCoreHandler {
    // 伤害倍率 = 1 + 每核心加成 × 聚晶数量，例如 3 个、0.05 时为 1.15
    public static double getFocusDamageMultiplier(Player player) {
        // Reads the config mirror, so until Config.onLoad has run the multiplier is 1.0.
        return 1.0 + Config.focusDamageBonusPerCore * new FocusCoreCombination(FocusCoreData.getInventory(player)).getTotal();
    }
}
