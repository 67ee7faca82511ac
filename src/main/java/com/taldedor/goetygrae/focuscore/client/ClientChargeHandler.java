/*
 * Keeps a client-side map from entity id to remaining charge ticks. startCharging and stopCharging
 * write it, tick counts entries down and drops them at zero, and isCharging reports whether a
 * player's id has any entry at all.
 */
package com.taldedor.goetygrae.focuscore.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientChargeHandler {
    // 以玩家实体ID为键，值为剩余充能时间
    private static final Map<Integer, Integer> chargingPlayers = new ConcurrentHashMap<>();

    public static void startCharging(int entityId, int totalTime) {
        // totalTime 不大于 0 时记为 -1（不会自动过期）
        chargingPlayers.put(entityId, totalTime > 0 ? totalTime : -1);
    }

    public static void stopCharging(int entityId) {
        chargingPlayers.remove(entityId);
    }

    public static boolean isCharging(Player player) {
        if (player == null) return false;
        Integer val = chargingPlayers.get(player.m_19879_());
        return val != null;
    }

    /**
     * For startCharging(id, 3), three calls step the value to 2, 1 and 0, and the third call also
     * removes it; a -1 entry is never decremented, so only stopCharging clears it.
     */
    public static void tick() {
        // 每个客户端 tick 减少计数器，防止假死状态卡住动画
        chargingPlayers.replaceAll((id, time) -> {
            if (time > 0) return time - 1;
            return time;
        });
        // 清理已到期的数据
        chargingPlayers.values().removeIf(time -> time == 0);
    }
}
