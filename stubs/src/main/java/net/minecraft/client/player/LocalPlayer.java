// Stand-in for Minecraft's LocalPlayer: the client's player, same id, UUID and name as its server player, own data.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, ServerPlayer sp) {
        super(level, sp.m_20148_(), sp.m_7755_().getString());
        m_20234_(sp.m_19879_());
    }
}
