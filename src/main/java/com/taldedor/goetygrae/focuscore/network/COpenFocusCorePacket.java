/*
 * Handles a client request to open the focus core screen. The packet carries no data, so the
 * buffer constructor and toBytes read and write nothing. On the server's main thread the handler
 * finds the sending player. If the boolean stored under goetygrae_focus_disabled in that player's
 * persistent data is set, it refuses with a chat message. Otherwise it opens a menu backed by a
 * new FocusCoreContainer for that player.
 */
package com.taldedor.goetygrae.focuscore.network;

import com.taldedor.goetygrae.GoetyGraeMod;
import com.taldedor.goetygrae.focuscore.FocusCoreContainer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * 客户端请求打开 Focus Core GUI
 */
public class COpenFocusCorePacket {
    public COpenFocusCorePacket() {
    }

    public COpenFocusCorePacket(FriendlyByteBuf buffer) {
    }

    public void toBytes(FriendlyByteBuf buffer) {
    }

    /**
     * The work is queued rather than run inline, and the packet is marked handled straight after
     * queuing, before the lambda has run.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                GoetyGraeMod.LOGGER.error("[COpenFocusCorePacket] Player is null!");
                return;
            }

            // 【安全检查】检查 Focus Core 是否被禁用（未解锁）
            if (player.getPersistentData().m_128471_("goetygrae_focus_disabled")) {
                GoetyGraeMod.LOGGER.info("[COpenFocusCorePacket] Focus core is disabled for player: {}", player.m_7755_().getString());
                player.m_213846_(Component.m_237113_("§c你还未解锁该功能！"));
                return;
            }

            GoetyGraeMod.LOGGER.info("[COpenFocusCorePacket] Opening focus core GUI for player: {}", player.m_7755_().getString());
            // The extra-data writer writes nothing, so the client-side menu gets no extra bytes.
            // Any exception while opening is only logged, which leaves the player with no screen
            // and no message.
            try {
                // 使用 NetworkHooks.openScreen 打开 GUI
                NetworkHooks.openScreen(
                    player,
                    new SimpleMenuProvider(
                        (id, inv, p) -> new FocusCoreContainer(id, player),
                        Component.m_237115_("container.goetygrae.focus_core")
                    ),
                    buf -> {} // Empty buffer
                );
                GoetyGraeMod.LOGGER.info("[COpenFocusCorePacket] Screen opened successfully");
            } catch (Exception e) {
                GoetyGraeMod.LOGGER.error("[COpenFocusCorePacket] Failed to open screen", e);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
