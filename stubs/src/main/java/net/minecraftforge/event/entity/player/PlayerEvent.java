// Stand-in for Forge's PlayerEvent: login, respawn, dimension change, clone.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    public PlayerEvent(Player p) { super(p); }

    public Player getEntity() { return (Player) super.getEntity(); }

    public static class PlayerLoggedInEvent extends PlayerEvent { public PlayerLoggedInEvent(Player p) { super(p); } }
    /**
     * endConquered is ignored; Forge keeps it for isEndConquered.
     */
    public static class PlayerRespawnEvent extends PlayerEvent { public PlayerRespawnEvent(Player p, boolean endConquered) { super(p); } }
    public static class PlayerChangedDimensionEvent extends PlayerEvent { public PlayerChangedDimensionEvent(Player p) { super(p); } }

    public static class Clone extends PlayerEvent {
        private final Player original;

        /**
         * wasDeath is ignored; Forge keeps it for isWasDeath.
         */
        public Clone(Player p, Player original, boolean wasDeath) { super(p); this.original = original; }
        public Player getOriginal() { return original; }
    }
}
