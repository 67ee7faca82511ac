package com.taldedor.goetygrae.focuscore.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

/**
 * 管理法术动画状态的处理器。
 * 该类跟踪每个玩家何时在进行咒语动画。
 */
public class SpellAnimationHandler {
    /**
     * Entity id to remaining ticks; only counts above zero mean animating.
     */
    private static final Map<Integer, Integer> animatingPlayers = new ConcurrentHashMap<>();

    /**
     * 使用给定的持续时间触发用于播放器的法术动画。
     *
     * @param playerId 播放器的实体标识
     * @param duration 动画应播放多少刻度
     */
    public static void startAnimation(int playerId, int duration) {
        // Overwrites a running timer instead of extending it.
        animatingPlayers.put(playerId, duration);
    }

    /**
     * 每个动画计时器都滴答作响。
     * 当剩余刻度减少到零时，该玩家被删除。
     */
    public static void tick() {
        // 所有计时器减一，然后清除已结束的。
        animatingPlayers.replaceAll((id, ttl) -> ttl - 1);
        // Decrement first: a duration of 3 reads 2, 1, 0 and is removed on the third tick.
        animatingPlayers.values().removeIf(ttl -> ttl <= 0);
    }

    /**
     *
     * @param playerId 播放器的实体标识
     * @return 如果播放器当前已制作动画，则为“真”
     */
    public static boolean isAnimating(int playerId) {
        return animatingPlayers.containsKey(playerId) && animatingPlayers.get(playerId) > 0;
    }

    /**
     * 返回给定播放器是否在进行动画的简短检查。
     */
    public static boolean isAnimating(Player player) {
        return player != null && isAnimating(player.m_19879_());
    }
}
