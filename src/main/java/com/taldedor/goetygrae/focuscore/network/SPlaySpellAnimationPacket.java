/*
 * Tells a client to start the focus core casting animation for one player over a given duration.
 * Only the player's int id and the duration cross the wire, written in that order, and the buffer
 * constructor must read them back in the same order. On the client's main thread the handler
 * passes both values to SpellAnimationHandler.startAnimation.
 */
package com.taldedor.goetygrae.focuscore.network;

import com.taldedor.goetygrae.focuscore.client.SpellAnimationHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * S2C: 通知客户端开始播放聚焦核心的施法动画
 */
public class SPlaySpellAnimationPacket {
    private final int playerId;
    private final int duration;

    public SPlaySpellAnimationPacket(Player player, int duration) {
        this.playerId = player.m_19879_();
        this.duration = duration;
    }

    public SPlaySpellAnimationPacket(FriendlyByteBuf buffer) {
        this.playerId = buffer.readInt();
        this.duration = buffer.readInt();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(this.playerId);
        buffer.writeInt(this.duration);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            SpellAnimationHandler.startAnimation(this.playerId, this.duration);
        });
        ctx.get().setPacketHandled(true);
    }
}
