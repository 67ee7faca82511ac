/*
 * Carries the server's confirmed active slot, the focus item's display name and its remaining
 * cooldown in ticks to the client. On a physical client the handler first updates
 * StageClientCache. It then shows a focus_switched message with the name, adding a formatted time
 * when the cooldown is positive.
 */
package com.taldedor.goetygrae.focuscore.network;

import com.taldedor.goetygrae.StageClientCache;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * 服务端通知客户端主聚焦槽已切换
 */
public class SUpdateActiveSlotPacket {
    private final int slot;
    private final Component itemName;
    private final int cooldown;

    public SUpdateActiveSlotPacket(int slot, Component itemName, int cooldown) {
        this.slot = slot;
        this.itemName = itemName;
        this.cooldown = cooldown;
    }

    public SUpdateActiveSlotPacket(FriendlyByteBuf buffer) {
        this.slot = buffer.readInt();
        // Field order must match toBytes: slot int, then name component, then cooldown int.
        this.itemName = buffer.m_130238_();
        this.cooldown = buffer.readInt();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(slot);
        buffer.m_130083_(itemName);
        buffer.writeInt(cooldown);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                // 更新客户端缓存
                StageClientCache.setActiveSlot(this.slot);
                // The name is cached as a plain string, so any styling on the component does not
                // reach the cache.
                StageClientCache.setActiveFocusInfo(this.itemName.getString(), this.cooldown);

                // 显示切换消息
                Minecraft minecraft = Minecraft.m_91087_();
                if (minecraft.f_91074_ != null) {
                    String displayName = itemName.getString();
                    if (cooldown > 0) {
                        // At 20 ticks per second, 45 ticks gives 2 seconds and (45 % 20) / 2 = 2
                        // tenths, shown as 2.2s. 40 ticks shows 2s, and a 1-tick cooldown shows 0s
                        // because integer division floors both parts.
                        int seconds = cooldown / 20;
                        // 剩余 tick 换算为十分之一秒
                        int decimal = (cooldown % 20) / 2;
                        if (decimal > 0) {
                            displayName += " §7- " + seconds + "." + decimal + "s";
                        } else {
                            displayName += " §7- " + seconds + "s";
                        }
                    }
                    minecraft.f_91074_.m_5661_(
                        Component.m_237110_("message.goetygrae.focus_switched", displayName),
                        true
                    );
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
