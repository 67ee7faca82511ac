/*
 * Tells a client to begin the focus core charge animation for an entity id with a total charge
 * time. The two ints are written and read in the same order. The handler hands them to
 * ClientChargeHandler.startCharging on the client's main thread and marks the packet handled as
 * soon as that work is queued.
 */
package com.taldedor.goetygrae.focuscore.network;

import com.taldedor.goetygrae.focuscore.client.ClientChargeHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * S2C: 通知客户端开始播放聚焦核心充能动画
 */
public class SStartFocusCastPacket {
    private final int entityId;
    private final int totalChargeTime;

    public SStartFocusCastPacket(int entityId, int totalChargeTime) {
        this.entityId = entityId;
        this.totalChargeTime = totalChargeTime;
    }

    public SStartFocusCastPacket(FriendlyByteBuf buffer) {
        this.entityId = buffer.readInt();
        this.totalChargeTime = buffer.readInt();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeInt(this.totalChargeTime);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ClientChargeHandler.startCharging(this.entityId, this.totalChargeTime);
        });
        ctx.get().setPacketHandled(true);
    }
}
