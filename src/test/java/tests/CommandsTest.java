/*
 * Drives the three admin commands through the server's runCommand, which returns 1 on success and
 * 0 on failure. Where the permission level of the source matters, it goes through the command
 * dispatcher directly. Each test then checks the server-side persistent tag, the client-side tag
 * from client(), the focus core inventory, and the text that out() captured from console, chat and
 * render output.
 */
package tests;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.taldedor.goetygrae.focuscore.FocusCoreData;
import net.minecraft.commands.CommandSourceStack;
import org.junit.jupiter.api.Test;

class CommandsTest extends HostTest {
    @Test
    void focusCoreSlotsStoresAndSyncs() {
        // Setting 4 slots must reach three places: the server tag, the inventory's slot count and
        // the client copy, so a change that skips the sync fails the third check.
        String o = out(() -> assertEquals(1, s.runCommand("focuscoreslots " + name() + " 4")));
        assertEquals(4, data(p).m_128451_("goetygrae_focus_max_slots"));
        assertEquals(4, FocusCoreData.getInventory(p).getSlotCount());
        assertEquals(4, client().m_128451_("goetygrae_focus_max_slots"));
        assertTrue(o.contains("[console] ") && o.contains("[chat " + name() + "] §a[GoetyGrae] §f你的聚晶槽位数已被管理员设置为: §b4"));
    }

    @Test
    void boundsAndPermission() throws Exception {
        // 0 and 9 are both refused with a console error, so the accepted count lies strictly
        // between them.
        for (String v : new String[]{" 0", " 9"})
            assertTrue(out(() -> assertEquals(0, s.runCommand("focuscoreslots " + name() + v))).contains("[console error]"));
        var dispatcher = s.m_129892_().m_82094_();
        // Level 0 is not enough for any of the three commands; each throws before running, so none
        // of the three keys appears in the player's tag, while level 2 is enough.
        CommandSourceStack low = new CommandSourceStack(s, 0);
        for (String c : new String[]{"focuscoreslots " + name() + " 3", "focuscore toggle " + name(), "soulgui toggle " + name()})
            assertThrows(CommandSyntaxException.class, () -> dispatcher.execute(c, low));
        for (String k : new String[]{"goetygrae_focus_max_slots", "goetygrae_focus_disabled", "goetygrae_soul_gui_disabled"})
            assertFalse(data(p).m_128441_(k), k);
        assertEquals(1, dispatcher.execute("soulgui toggle " + name(), new CommandSourceStack(s, 2)));
    }

    @Test
    void focusCoreToggleFlipsFlagAndTellsBothSides() {
        String o = out(() -> s.runCommand("focuscore toggle " + name()));
        assertTrue(data(p).m_128471_("goetygrae_focus_disabled"));
        assertTrue(o.contains("[console] §a已§c关闭 §e" + name()));
        assertTrue(o.contains("[chat " + name() + "] §a[GoetyGrae] §f管理员已§c关闭你的聚晶核心功能"));
        assertTrue(out(() -> s.runCommand("focuscore toggle " + name())).contains("§a开启"));
        assertFalse(data(p).m_128471_("goetygrae_focus_disabled"));
    }

    @Test
    void soulGuiToggleHidesAndShowsHud() {
        // Toggling twice checks both directions: the first run hides the soul energy texture from
        // the HUD output and the second brings it back.
        s.runCommand("soulgui toggle " + name());
        assertTrue(data(p).m_128471_("goetygrae_soul_gui_disabled") && client().m_128471_("goetygrae_soul_gui_disabled"));
        assertFalse(render().contains("soul_energy.png"));
        s.runCommand("soulgui toggle " + name());
        assertFalse(client().m_128471_("goetygrae_soul_gui_disabled"));
        assertTrue(render().contains("soul_energy.png"));
    }
}
