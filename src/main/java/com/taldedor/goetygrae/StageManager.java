/*
 * Keeps each player's active focus slot as an int in the player's persistent data under one key,
 * reading 0 for a null player or a missing key.
 */
package com.taldedor.goetygrae;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class StageManager {
    private static final String ACTIVE_SLOT_KEY = "goetygrae_active_focus_slot";

    /**
     * 获取玩家当前激活的焦点槽
     */
    public static int getActiveFocusSlot(Player player) {
        if (player == null) return 0;
        CompoundTag data = player.getPersistentData();
        return data.m_128441_(ACTIVE_SLOT_KEY) ? data.m_128451_(ACTIVE_SLOT_KEY) : 0;
    }

    /**
     * 设置玩家当前激活的焦点槽
     */
    public static void setActiveFocusSlot(Player player, int slot) {
        if (player == null) return;
        CompoundTag data = player.getPersistentData();
        // Clamps into 0..7, so 9 is stored as 7 and -2 as 0.
        data.m_128405_(ACTIVE_SLOT_KEY, Math.max(0, Math.min(7, slot)));
    }
}
