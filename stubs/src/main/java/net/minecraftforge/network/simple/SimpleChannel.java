// Stand-in for Forge's SimpleChannel: packets go through real bytes to the local client or the server.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SimpleChannel {
    private record H(Class<?> type, BiConsumer enc, Function<FriendlyByteBuf, ?> dec, BiConsumer run) {}
    private final Map<Integer, H> byIndex = new HashMap<>();

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        if (byIndex.putIfAbsent(index, new H(type, encoder, decoder, handler)) != null) throw new IllegalArgumentException("Bad message index " + index);
    }

    public int messageCount() { return byIndex.size(); }

    public <MSG> void send(PacketDistributor.PacketTarget target, MSG msg) {
        FriendlyByteBuf buf = encode(msg);
        var local = Minecraft.m_91087_().f_91074_;
        if (local != null && target.player.equals(local.m_20148_())) receive(buf, null);
    }

    public <MSG> void sendToServer(MSG msg) {
        FriendlyByteBuf buf = encode(msg);
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null && mc.m_91092_() != null) receive(buf, mc.m_91092_().getPlayer(mc.f_91074_.m_20148_()));
    }

    private FriendlyByteBuf encode(Object msg) {
        var h = byIndex.entrySet().stream().filter(e -> e.getValue().type == msg.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Invalid message " + msg.getClass().getName()));
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // The index goes out as a full int; Forge writes it as a single unsigned byte.
        buf.writeInt(h.getKey());
        h.getValue().enc.accept(msg, buf);
        return buf;
    }

    private void receive(FriendlyByteBuf buf, ServerPlayer sender) {
        H h = byIndex.get(buf.readInt());
        var ctx = new NetworkEvent.Context(sender);
        // The handler runs at once on the caller's thread; Forge invokes it on the network thread.
        h.run.accept(h.dec.apply(buf), (Supplier<NetworkEvent.Context>) () -> ctx);
    }
}
