/*
 * Carries a CompoundTag to the client and, on receipt, copies the soul_gui_disabled and
 * focus_disabled entries into the persistent data of mc.f_91074_ under keys prefixed with
 * goetygrae_. The buffer constructor and toBytes must mirror each other. handle defers the writes
 * through enqueueWork so that they run on the main thread.
 */
package com.taldedor.goetygrae.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 服务端 → 客户端：同步玩家的 NBT 数据（按 key）
 * 当前支持同步的 key：
 * - soul_gui_disabled (boolean)
 * - focus_disabled (boolean)
 */
public class SSyncPlayerDataPacket {
    private final CompoundTag data;

    public SSyncPlayerDataPacket(CompoundTag data) {
        this.data = data;
    }

    public SSyncPlayerDataPacket(FriendlyByteBuf buf) {
        this.data = buf.m_130260_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130079_(data);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // If mc.f_91074_ or the tag is null, the queued task does nothing. Each key is copied
            // only behind its own m_128441_ check, so a key left out of the tag keeps its earlier
            // stored value.
            if (mc.f_91074_ != null && data != null) {
                // 同步灵魂UI禁用状态
                if (data.m_128441_("soul_gui_disabled")) {
                    boolean disabled = data.m_128471_("soul_gui_disabled");
                    mc.f_91074_.getPersistentData().m_128379_("goetygrae_soul_gui_disabled", disabled);
                }
                // 同步凝神禁用状态
                if (data.m_128441_("focus_disabled")) {
                    boolean focusDisabled = data.m_128471_("focus_disabled");
                    mc.f_91074_.getPersistentData().m_128379_("goetygrae_focus_disabled", focusDisabled);
                }
            }
        });
        // The packet is marked handled at once, before the queued task has run.
        ctx.get().setPacketHandled(true);
    }

    public CompoundTag getData() {
        return data;
    }
}
