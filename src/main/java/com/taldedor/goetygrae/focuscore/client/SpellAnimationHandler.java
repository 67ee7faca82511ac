package com.taldedor.goetygrae.focuscore.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

/**
 * 管理法术动画状态的处理器。
 * 该类记录每个玩家何时在播放法术动画。
 */
public class SpellAnimationHandler {
    /**
     * Entity id to remaining ticks; only counts above zero mean animating.
     */
    private static final Map<Integer, Integer> animatingPlayers = new ConcurrentHashMap<>();

    /**
     * 以给定的持续时间开始玩家的法术动画。
     *
     * @param playerId 玩家的实体 ID
     * @param duration 动画持续的 tick 数
     */
    public static void startAnimation(int playerId, int duration) {
        // Overwrites a running timer instead of extending it.
        animatingPlayers.put(playerId, duration);
    }

    /**
     * 所有动画计时器减一。
     * 剩余 tick 减到零时移除该玩家。
     */
    public static void tick() {
        // 所有计时器减一，然后清除已结束的。
        animatingPlayers.replaceAll((id, ttl) -> ttl - 1);
        // Decrement first: a duration of 3 reads 2, 1, 0 and is removed on the third tick.
        animatingPlayers.values().removeIf(ttl -> ttl <= 0);
    }

    /**
     *
     * @param playerId 玩家的实体 ID
     * @return 玩家正在播放动画时为 true
     */
    public static boolean isAnimating(int playerId) {
        return animatingPlayers.containsKey(playerId) && animatingPlayers.get(playerId) > 0;
    }

    /**
     * 给定玩家是否正在播放动画。
     */
    public static boolean isAnimating(Player player) {
        return player != null && isAnimating(player.m_19879_());
    }
}
