/*
 * Exercises the focus core from keys, packets and the HUD. slots(k, foci) unlocks k slots and
 * fills the first foci with the echo strike focus, and cast() fires that focus so a cooldown runs.
 * tick() then lets the server and its sync packets carry the result into StageClientCache and the
 * render output. Slot changes go either through a key press on the client or straight to the
 * server via toServer.
 */
package tests;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.items.magic.MagicFocus;
import com.taldedor.goetygrae.*;
import com.taldedor.goetygrae.focuscore.FocusCoreData;
import com.taldedor.goetygrae.focuscore.client.FocusCoreScreen;
import com.taldedor.goetygrae.focuscore.network.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class FocusCoreTest extends HostTest {
    /**
     * Fails the test if the focus is already on cooldown, since MagicFocus.cast returns false
     * then.
     */
    void cast() { ItemStack f = focus(); assertTrue(((MagicFocus) f.m_41720_()).cast(p, f)); }
    static void toServer(int slot) { GoetyGraeMod.NETWORK_CHANNEL.sendToServer(new CSwitchFocusSlotPacket(slot)); }

    @Test
    void hudDrawsBarEnergyIconsAndFocusName() {
        slots(2, 2);
        SoulEnergyManager.setTotalSoulEnergy(p, 50);
        send(new SUpdateActiveSlotPacket(1, Component.m_237113_("Echo"), 45));
        tick(1);
        String r = render();
        assertTrue(r.contains("draw blit goety:textures/gui/soul_energy_bar.png 211 1048 uv 0.0 0.0 size 58x5"));
        assertTrue(r.contains("draw string \"50\" 260 1037"));
        // Two slots sit 18 pixels apart; the active slot 1 is drawn at alpha 1.0 and slot 0 at
        // 0.2.
        assertTrue(r.contains("0.2\ndraw item goetygrae:echo_strike_focus 249 1015"));
        assertTrue(r.contains("1.0\ndraw item goetygrae:echo_strike_focus 267 1015"));
        assertTrue(r.contains("draw string \"§7[Echo] §c2.2s\""));
    }

    @Test
    void openKeyShowsScreenWithUnlockedSlots() {
        slots(3, 0);
        key("open_focus_core");
        assertInstanceOf(FocusCoreScreen.class, Minecraft.m_91087_().f_91080_);
        // 3 core slots plus the 36 slots of the player's own inventory.
        assertEquals(3 + 36, p.f_36096_.f_38839_.size());
        // Placing a stack through menu slot 1 must land in slot 1 of the focus core inventory, so
        // the menu writes through to it.
        p.f_36096_.m_38853_(1).m_5852_(focus());
        assertSame(ModItems.ECHO_STRIKE_FOCUS.get(), FocusCoreData.getInventory(p).getStackInSlot(1).m_41720_());
        cast();
        tick(1);
        String r = "";
        for (int i = 0; i < 5; i++) r = render();
        // After the cast, slot 1 (the middle cell at 951) gets a dark overlay and a red seconds
        // label while its neighbours keep the plain fill.
        assertTrue(r.contains("draw fill 933 492 to 951 510 color FF444444"));
        assertTrue(r.contains("draw fill 969 492 to 987 510 color FF444444"));
        assertTrue(r.contains("draw fill 951 492 to 969 510 color 88000000"));
        assertTrue(r.contains("draw string \"4s\" 954 496 color FFFF0000"));
        assertTrue(r.contains("核心总数: §b1 §f激活类型: §a0"));
    }

    @Test
    void openRefusedWhenDisabled() {
        data(p).m_128379_("goetygrae_focus_disabled", true);
        assertTrue(out(() -> key("open_focus_core")).contains("[chat " + name() + "] §c你还未解锁该功能！"));
        assertNull(Minecraft.m_91087_().f_91080_);
        assertNull(p.f_36096_);
    }

    @Test
    void switchKeySelectsNextSlotWithCooldown() {
        slots(2, 0);
        FocusCoreData.getInventory(p).setStackInSlot(1, focus());
        cast();
        tick(1);
        String o = out(() -> key("switch_focus"));
        assertEquals(1, StageManager.getActiveFocusSlot(p));
        assertEquals(1, StageClientCache.getActiveSlot());
        // The cooldown started by cast() has run one tick when the switch happens, so 99 ticks
        // remain, shown as 4.9s (99 / 20 = 4.95, cut to one decimal).
        assertEquals(99, StageClientCache.getActiveFocusCooldown());
        assertTrue(o.contains("[action bar " + name() + "] §a已切换聚焦: §f回响打击聚晶 §7- 4.9s"));
        // A second press wraps past the last unlocked slot back to 0, which holds no focus and
        // shows the empty-slot name.
        key("switch_focus");
        assertEquals(0, StageManager.getActiveFocusSlot(p));
        assertEquals("空", StageClientCache.getActiveFocusName());
    }

    @Test
    void switchClampsThenRefusesLockedSlots() {
        slots(4, 0);
        toServer(3);
        assertEquals(3, StageManager.getActiveFocusSlot(p));
        // With 4 slots unlocked, index 4 is the first locked one and 12 lies further out; both are
        // refused and the active slot stays 3.
        for (int locked : new int[]{4, 12})
            assertTrue(out(() -> toServer(locked)).contains("§c该槽位尚未解锁！"));
        assertEquals(3, StageManager.getActiveFocusSlot(p));
        // A negative index is not refused but clamped to 0, on the server and in the client cache.
        toServer(-3);
        assertEquals(0, StageManager.getActiveFocusSlot(p));
        assertEquals(0, StageClientCache.getActiveSlot());
    }
}
