// Stand-in for Minecraft's PlayerRenderer: holds a player model whose arms the host prints.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends EntityRenderer<AbstractClientPlayer> {
    private final PlayerModel<AbstractClientPlayer> model = new PlayerModel<>();
    public PlayerRenderer(EntityRendererProvider.Context c, boolean slim) { super(c); }
    public PlayerModel<AbstractClientPlayer> m_7200_() { return model; }
    public ResourceLocation m_5478_(AbstractClientPlayer p) { return null; }
}
