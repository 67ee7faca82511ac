/*
 * Sends the current soul energy and its maximum as two ints. On receipt, handle stores both in
 * StageClientCache and writes only the current energy into the persistent data of mc.f_91074_ as
 * goetygrae_soul_energy. The ints carry no labels, so toBytes and the buffer constructor must keep
 * the same order; changing only one side would swap current and maximum.
 */
package com.taldedor.goetygrae.network;

import com.taldedor.goetygrae.StageClientCache;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 数据同步数据包（Goetygrae Stage System）
 * -----------------------------------------
 * 服务端 → 客户端 同步阶段系统核心数据
 *
 * 作用：
 *  - 灵魂能量 (soulEnergy)
 *  - 灵魂能量上限 (maxSoulEnergy)
 *
 *  客户端接收后写入 StageClientCache 全局缓存，
 *  并把灵魂能量写入客户端玩家的持久化 NBT。
 */
public class StageDataPacket {

    /** 当前灵魂能量 */
    private final int soulEnergy;
    /** 最大灵魂能量上限 */
    private final int maxSoulEnergy;

    // ===================== 构造方法 =====================

    public StageDataPacket(int soulEnergy, int maxSoulEnergy) {
        this.soulEnergy = soulEnergy;
        this.maxSoulEnergy = maxSoulEnergy;
    }

    public StageDataPacket(FriendlyByteBuf buf) {
        // The read order must match toBytes. For example, a packet built as (30, 100) writes 30
        // then 100 and is rebuilt with soulEnergy 30 and maxSoulEnergy 100.
        this.soulEnergy = buf.readInt();
        this.maxSoulEnergy = buf.readInt();
    }

    // ===================== 序列化：写入缓冲区 =====================

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(soulEnergy);
        buf.writeInt(maxSoulEnergy);
    }

    // ===================== 客户端接收后执行 =====================

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The work is queued instead of run inline, so the cache and player data are updated on
        // the main thread rather than the network thread.
        ctx.get().enqueueWork(() -> {
            // 写入客户端全局缓存
            StageClientCache.setSoulEnergy(soulEnergy);
            StageClientCache.setMaxSoulEnergy(maxSoulEnergy);
            
            // 同步到客户端玩家 NBT
            Minecraft mc = Minecraft.m_91087_();
            // The cache update above runs even when mc.f_91074_ is null; only the NBT write is
            // skipped then, so the cache can hold a value the player data lacks.
            if (mc.f_91074_ != null) {
                var data = mc.f_91074_.getPersistentData();
                data.m_128405_("goetygrae_soul_energy", soulEnergy);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    // ===================== Getter =====================

    public int getSoulEnergy() {
        return soulEnergy;
    }

    public int getMaxSoulEnergy() {
        return maxSoulEnergy;
    }
}
