/*
 * Checks the mod's network messages in two ways: a byte-level round trip for each of the nine
 * types, and the client effects of the cast, animation and cooldown packets as seen through the
 * render output and the client cache.
 */
package tests;

import static org.junit.jupiter.api.Assertions.*;

import com.taldedor.goetygrae.StageClientCache;
import com.taldedor.goetygrae.focuscore.client.SpellAnimationHandler;
import com.taldedor.goetygrae.focuscore.network.*;
import com.taldedor.goetygrae.network.*;
import io.netty.buffer.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

class PacketsTest extends HostTest {
    /**
     * Encodes msg into buffer a and snapshots those bytes; ByteBufUtil.getBytes leaves the reader
     * index alone, so the decode that follows still starts at the first byte. It then decodes a
     * new message from a and encodes that into b. The checks require that decoding consumes every
     * written byte and that the second encoding matches the first byte for byte, so any field read
     * in another order or type than written fails.
     */
    static <T> void roundTrip(T msg, BiConsumer<T, FriendlyByteBuf> write, Function<FriendlyByteBuf, T> read) {
        ByteBuf a = Unpooled.buffer(), b = Unpooled.buffer();
        write.accept(msg, new FriendlyByteBuf(a));
        byte[] written = ByteBufUtil.getBytes(a);
        write.accept(read.apply(new FriendlyByteBuf(a)), new FriendlyByteBuf(b));
        String name = msg.getClass().getSimpleName();
        assertFalse(a.isReadable(), name);
        assertArrayEquals(written, ByteBufUtil.getBytes(b), name);
    }

    @Test
    void allNinePacketsReadBackAsWritten() {
        CompoundTag t = new CompoundTag();
        t.m_128379_("soul_gui_disabled", true);
        t.m_128405_("MaxSlots", 3);
        roundTrip(new StageDataPacket(30, 100), StageDataPacket::toBytes, StageDataPacket::new);
        roundTrip(new SSyncPlayerDataPacket(t), SSyncPlayerDataPacket::toBytes, SSyncPlayerDataPacket::new);
        roundTrip(new COpenFocusCorePacket(), COpenFocusCorePacket::toBytes, COpenFocusCorePacket::new);
        roundTrip(new CSwitchFocusSlotPacket(5), CSwitchFocusSlotPacket::toBytes, CSwitchFocusSlotPacket::new);
        roundTrip(new SSyncFocusCoreInventoryPacket(t), SSyncFocusCoreInventoryPacket::toBytes, SSyncFocusCoreInventoryPacket::new);
        roundTrip(new SUpdateActiveSlotPacket(2, Component.m_237110_("message.goetygrae.focus_switched", "x"), 47),
                SUpdateActiveSlotPacket::toBytes, SUpdateActiveSlotPacket::new);
        roundTrip(new SUpdateFocusCooldownPacket(1, 47), SUpdateFocusCooldownPacket::toBytes, SUpdateFocusCooldownPacket::new);
        roundTrip(new SStartFocusCastPacket(7, 20), SStartFocusCastPacket::toBytes, SStartFocusCastPacket::new);
        roundTrip(new SPlaySpellAnimationPacket(p, 9), SPlaySpellAnimationPacket::toBytes, SPlaySpellAnimationPacket::new);
    }

    @Test
    void castPacketsRaiseArmsAnimateAndSetCooldown() {
        // A cast of 2 ticks raises the arms to the given angles; after those 2 server ticks they
        // are back at zero.
        send(new SStartFocusCastPacket(p.m_19879_(), 2));
        assertTrue(render().contains("draw arms right x=-1.833 z=0.250 left x=0.436 z=0.000"));
        tick(2);
        assertTrue(render().contains("draw arms right x=0.000 z=0.000 left x=0.000"));
        // An animation of 3 ticks is still running after 2 and has ended after the third.
        send(new SPlaySpellAnimationPacket(p, 3));
        tick(2);
        assertTrue(SpellAnimationHandler.isAnimating(Minecraft.m_91087_().f_91074_));
        tick(1);
        assertFalse(SpellAnimationHandler.isAnimating(Minecraft.m_91087_().f_91074_));
        send(new SUpdateFocusCooldownPacket(0, 47));
        tick(1);
        assertEquals(47, StageClientCache.getActiveFocusCooldown());
        // 47 ticks shows as 2.3s (47 / 20 = 2.35, cut to one decimal), with a placeholder name
        // because restore cleared the focus info after the previous test.
        assertTrue(render().contains("\"§7[无] §c2.3s\""));
    }
}
