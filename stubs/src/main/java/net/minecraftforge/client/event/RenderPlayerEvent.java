// Stand-in for Forge's RenderPlayerEvent: Pre is posted before the host draws the player's arms.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public abstract class RenderPlayerEvent extends PlayerEvent {
    private final PlayerRenderer renderer;
    protected RenderPlayerEvent(Player p, PlayerRenderer r) { super(p); renderer = r; }
    public PlayerRenderer getRenderer() { return renderer; }

    @Cancelable
    public static class Pre extends RenderPlayerEvent { public Pre(Player p, PlayerRenderer r) { super(p, r); } }
}
