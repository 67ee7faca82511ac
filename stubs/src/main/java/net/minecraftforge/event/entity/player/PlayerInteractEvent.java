// Stand-in for Forge's PlayerInteractEvent: RightClickItem.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;

    protected PlayerInteractEvent(Player p, InteractionHand h) { super(p); hand = h; }

    public InteractionHand getHand() { return hand; }
    public ItemStack getItemStack() { return getEntity().m_21120_(hand); }

    /**
     * Unlike Forge's, it has no cancellation result to set.
     */
    @Cancelable
    public static class RightClickItem extends PlayerInteractEvent { public RightClickItem(Player p, InteractionHand h) { super(p, h); } }
}
