/*
 * Pushes the server's focus core inventory to the client as one CompoundTag. The handler runs only
 * on a physical client. It writes the tag into StageClientCache and, when a local player exists,
 * also into that player's persistent data under FocusCoreInventory.
 */
package com.taldedor.goetygrae.focuscore.network;

import com.taldedor.goetygrae.StageClientCache;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * 服务端 -> 客户端 同步 Focus Core 容器内容
 */
public class SSyncFocusCoreInventoryPacket {
    private final CompoundTag inventoryData;

    public SSyncFocusCoreInventoryPacket(CompoundTag inventoryData) {
        this.inventoryData = inventoryData;
    }

    public SSyncFocusCoreInventoryPacket(FriendlyByteBuf buffer) {
        this.inventoryData = buffer.m_130260_();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130079_(this.inventoryData);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The Dist.CLIENT guard means that on a dedicated server the queued work does nothing,
            // so the client-only Minecraft class is never touched there.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                // 更新客户端缓存数据
                StageClientCache.setFocusCoreInventoryData(this.inventoryData);
                
                Minecraft mc = Minecraft.m_91087_();
                // With no local player, only the cache is updated; the persistent-data copies are
                // skipped for this packet.
                if (mc.f_91074_ != null) {
                    // 同步到玩家的 persistentData
                    mc.f_91074_.getPersistentData().m_128365_("FocusCoreInventory", this.inventoryData);
                    
                    // 更新最大槽位信息
                    if (this.inventoryData.m_128441_("MaxSlots")) {
                        // A tag without MaxSlots leaves any earlier goetygrae_focus_max_slots
                        // value in place.
                        mc.f_91074_.getPersistentData().m_128405_("goetygrae_focus_max_slots", 
                            this.inventoryData.m_128451_("MaxSlots"));
                    }
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
