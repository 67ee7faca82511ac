// Stand-in for Forge's TickEvent: player and client tick phases.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public enum Phase { START, END }
    /**
     * No type or side fields here, unlike Forge's TickEvent.
     */
    public final Phase phase;

    public TickEvent(Phase phase) { this.phase = phase; }

    public static class ClientTickEvent extends TickEvent { public ClientTickEvent(Phase p) { super(p); } }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;

        public PlayerTickEvent(Phase p, Player player) { super(p); this.player = player; }
    }
}
