/*
 * Gives each caller a fresh FocusCoreInventory over the player's tag, writing a default tag the
 * first time so that later reads find one.
 */
package com.taldedor.goetygrae.focuscore;

import net.minecraft.world.entity.player.Player;

public class FocusCoreData {
    // 读取玩家的聚晶核心库存，标签不存在时先初始化（服务端与客户端通用）
    public static FocusCoreInventory getInventory(Player player) {
        FocusCoreInventory inventory = new FocusCoreInventory(player);
        if (!player.getPersistentData().m_128441_(FocusCoreInventory.KEY)) {
            inventory.save();
        }
        return inventory;
    }
}
