/*
 * Switches the server-side active focus slot at a client's request and reports the result back.
 * The handler clamps the requested index and rejects slots beyond the player's unlocked count from
 * FocusCoreData. It then stores the choice through StageManager and reads the focus item in that
 * slot and its remaining Goety cooldown. It sends the slot, name and cooldown only to that player
 * as an SUpdateActiveSlotPacket.
 */
package com.taldedor.goetygrae.focuscore.network;

import com.Polarice3.Goety.common.capabilities.soulenergy.FocusCooldown;
import com.Polarice3.Goety.utils.SEHelper;
import com.taldedor.goetygrae.GoetyGraeMod;
import com.taldedor.goetygrae.StageManager;
import com.taldedor.goetygrae.focuscore.FocusCoreData;
import com.taldedor.goetygrae.focuscore.FocusCoreInventory;
import com.taldedor.goetygrae.focuscore.util.SpellReflector;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * 客户端请求切换聚焦槽
 */
public class CSwitchFocusSlotPacket {
    private final int slot;

    public CSwitchFocusSlotPacket(int slot) {
        this.slot = slot;
    }

    public CSwitchFocusSlotPacket(FriendlyByteBuf buffer) {
        // Reads the one int written by toBytes; the two must stay in step.
        this.slot = buffer.readInt();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(slot);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                // 限制 slot 在 0-7 范围内（实际槽位可能更少）
                int newSlot = Math.max(0, Math.min(7, slot));
                
                // 获取装备槽数量
                FocusCoreInventory inv = FocusCoreData.getInventory(player);
                // Out-of-range requests are clamped, not rejected: 12 becomes 7 and -3 becomes 0.
                // With a slot count of 4, the clamped 7 is refused here with a message, and
                // nothing is stored or sent.
                if (newSlot >= inv.getSlotCount()) {
                    // 槽位未解锁
                    player.m_5661_(Component.m_237113_("§c该槽位尚未解锁！"), true);
                    return;
                }
                
                // 设置主聚焦槽
                StageManager.setActiveFocusSlot(player, newSlot);
                
                // 获取新主聚焦槽物品信息
                ItemStack focusStack = inv.getStackInSlot(newSlot);
                Component itemName = focusStack.m_41619_() ? 
                    Component.m_237115_("message.goetygrae.focus_empty") : focusStack.m_41786_();
                
                // 获取冷却信息
                int cooldown = 0;
                // An empty slot skips the cooldown lookup, so the client gets 0 and the
                // focus_empty translation key as the name.
                if (!focusStack.m_41619_()) {
                    FocusCooldown.CooldownInstance cooldownInstance = 
                        SEHelper.getCooldownInstance(player, focusStack.m_41720_());
                    // A missing cooldown instance leaves cooldown at 0, which the client shows
                    // with no time suffix.
                    if (cooldownInstance != null) {
                        cooldown = SpellReflector.getCooldownRemaining(cooldownInstance);
                    }
                }
                
                // 通知客户端
                if (GoetyGraeMod.NETWORK_CHANNEL != null) {
                    // When the channel is null the server slot still changes, but the client cache
                    // is never told.
                    GoetyGraeMod.NETWORK_CHANNEL.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new SUpdateActiveSlotPacket(newSlot, itemName, cooldown)
                    );
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
