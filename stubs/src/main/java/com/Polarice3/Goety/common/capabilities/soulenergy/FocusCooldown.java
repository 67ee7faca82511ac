// Stand-in for Goety's FocusCooldown: each player's focus cooldowns by UUID, counted down each tick.
package com.Polarice3.Goety.common.capabilities.soulenergy;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class FocusCooldown {
    static final Map<UUID, Map<Item, CooldownInstance>> ALL = new ConcurrentHashMap<>();

    public static Map<Item, CooldownInstance> of(Player p) { return ALL.computeIfAbsent(p.m_20148_(), u -> new ConcurrentHashMap<>()); }
    public static void start(Player p, Item item, int ticks) { if (ticks > 0) of(p).put(item, new CooldownInstance(ticks)); }
    public static void tick(Player p) { of(p).values().removeIf(c -> --c.cooldown <= 0); }

    public static class CooldownInstance {
        private int cooldown;

        public CooldownInstance(int cooldown) { this.cooldown = cooldown; }
        public int getCooldown() { return cooldown; }
    }
}
