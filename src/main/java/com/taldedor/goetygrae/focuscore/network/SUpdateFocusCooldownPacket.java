/*
 * Tells the client that a focus slot's cooldown changed. The slot and cooldown ints are written
 * and read in the same order. On a physical client the handler stores them in StageClientCache
 * through setActiveFocusCooldown, and nothing is shown to the player. On a dedicated server the
 * queued work does nothing.
 */
package com.taldedor.goetygrae.focuscore.network;

import com.taldedor.goetygrae.StageClientCache;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * 服务端通知客户端聚焦槽冷却已更新
 */
public class SUpdateFocusCooldownPacket {
    private final int slot;
    private final int cooldown;

    public SUpdateFocusCooldownPacket(int slot, int cooldown) {
        this.slot = slot;
        this.cooldown = cooldown;
    }

    public SUpdateFocusCooldownPacket(FriendlyByteBuf buffer) {
        this.slot = buffer.readInt();
        this.cooldown = buffer.readInt();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(slot);
        buffer.writeInt(cooldown);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                // 更新客户端缓存中指定槽位的冷却信息
                StageClientCache.setActiveFocusCooldown(slot, cooldown);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
