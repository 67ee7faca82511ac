// Stand-in for Forge's NetworkHooks: opens a menu on the server and, for the local player, its client menu and screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.*;

public class NetworkHooks {
    private static int counter;

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) { return new Packet<>() {}; }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        // Closes whenever containerMenu is non-null, while Forge closes only when it is not the
        // inventory menu.
        if (player.f_36096_ != null) player.m_6915_();
        int id = counter = counter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buf);
        // Forge also calls initMenu and posts PlayerContainerEvent.Open here; this stub does
        // neither.
        player.f_36096_ = menu;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer lp = mc.f_91074_;
        if (lp == null || !lp.m_20148_().equals(player.m_20148_())) return;
        MenuType<?> type = menu.m_6772_();
        AbstractContainerMenu clientMenu = type.create(id, lp.m_150109_(), buf);
        Screen screen = MenuScreens.create(type, clientMenu, lp.m_150109_(), provider.m_5446_());
        if (screen == null) return;
        lp.f_36096_ = clientMenu;
        mc.m_91152_(screen);
    }
}
