/*
 * Covers soul energy from the player's side: the starting amount and sync on login, regeneration
 * every interval up to the cap, copying on respawn and resync on travel. It also covers moving
 * energy into and out of Goety totems by using them, tooltip lines on those totems, and rewards
 * for kills. Most tests set energy directly, act through the HostTest helpers and then compare
 * energy(p), the totem's Souls tag, the client cache and captured messages.
 */
package tests;

import static org.junit.jupiter.api.Assertions.*;

import com.taldedor.goetygrae.*;
import com.taldedor.goetygrae.focuscore.FocusCoreData;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class SoulEnergyTest extends HostTest {
    void setEnergy(int e) { SoulEnergyManager.setTotalSoulEnergy(p, e); }

    /**
     * Tags the stack with the given Souls count and a Max Souls of 100, and returns the same stack
     * so it chains with hold.
     */
    static ItemStack totem(ItemStack t, int souls) {
        t.m_41784_().m_128405_("Souls", souls);
        t.m_41784_().m_128405_("Max Souls", 100);
        return t;
    }

    @Test
    void totemTooltipsGetHintLines() {
        for (String id : new String[]{"goety:totem_of_souls", "goety:totem_of_roots"}) {
            var lines = item(id).m_41651_(p, TooltipFlag.f_256752_).stream().map(Component::getString).toList();
            // Two hint lines are added after a blank line; the stick keeps its single line, so
            // only the totems get them.
            assertEquals(4, lines.size());
            assertEquals("", lines.get(1));
            assertTrue(lines.get(2).contains("注入") && lines.get(3).contains("吸取"));
        }
        assertEquals(1, item("minecraft:stick").m_41651_(p, TooltipFlag.f_256752_).size());
    }

    @Test
    void loginGivesStartingEnergyAndSyncs() {
        assertEquals(100, energy(p));
        assertEquals(100, client().m_128451_("goetygrae_soul_energy"));
        assertTrue(client().m_128441_("FocusCoreInventory"));
        assertTrue(client().m_128441_("goetygrae_focus_disabled") && client().m_128441_("goetygrae_soul_gui_disabled"));
        // Rejoining with 0 energy hands out the 100 again, while 30 is kept on the next join, so 0
        // is treated like a new player.
        setEnergy(0);
        s.join(name());
        assertEquals(100, energy(p));
        setEnergy(30);
        data(p).m_128379_("goetygrae_focus_disabled", true);
        // With the focus core disabled, the join still syncs energy and the flag, and also sends a
        // chat message.
        String o = out(() -> s.join(name()));
        assertEquals(30, energy(p));
        assertEquals(30, StageClientCache.getSoulEnergy());
        assertTrue(client().m_128471_("goetygrae_focus_disabled"));
        assertTrue(o.contains("[chat " + name() + "] §c你还未解锁该功能！"));
    }

    @Test
    void energyRegeneratesEachInterval() {
        setEnergy(50);
        // Nothing happens for 19 ticks; the 20th adds 5 (50 → 55), and the new value reaches both
        // the client cache and the client tag.
        tick(19);
        assertEquals(50, energy(p));
        tick(1);
        assertEquals(55, energy(p));
        assertEquals(55, StageClientCache.getSoulEnergy());
        assertEquals(55, client().m_128451_("goetygrae_soul_energy"));
    }

    @Test
    void regenerationStopsAtMax() {
        setEnergy(98);
        // 98 + 5 would be 103; the result is cut at the max of 100 and stays there.
        tick(20);
        assertEquals(100, energy(p));
        tick(20);
        assertEquals(100, energy(p));
    }

    @Test
    void respawnCloneAndTravelResend() {
        slots(3, 1);
        data(p).m_128379_("goetygrae_focus_disabled", true);
        data(p).m_128379_("goetygrae_soul_gui_disabled", true);
        // respawn must carry the slot count, both flags and the focus core inventory to the new
        // player q, and the client must hold the inventory and energy again.
        ServerPlayer q = s.respawn(p);
        assertEquals(3, data(q).m_128451_("goetygrae_focus_max_slots"));
        assertTrue(data(q).m_128471_("goetygrae_focus_disabled") && data(q).m_128471_("goetygrae_soul_gui_disabled"));
        assertFalse(FocusCoreData.getInventory(q).getStackInSlot(0).m_41619_());
        assertFalse(FocusCoreData.getInventory(Minecraft.m_91087_().f_91074_).getStackInSlot(0).m_41619_());
        assertTrue(client().m_128441_("goetygrae_soul_energy"));
        SoulEnergyManager.setTotalSoulEnergy(q, 42);
        // Travel resends energy: the 42 set on q shows up in the client cache and tag.
        s.travel(q);
        assertEquals(42, StageClientCache.getSoulEnergy());
        assertEquals(42, client().m_128451_("goetygrae_soul_energy"));
    }

    @Test
    void cloneCopiesOnlyKeysTheOriginalHad() {
        data(p).m_128379_("goetygrae_soul_gui_disabled", false);
        ServerPlayer q = s.respawn(p);
        // Only keys present on the original are copied; a false flag is present and so is copied,
        // while the two absent keys stay absent.
        assertTrue(data(q).m_128441_("goetygrae_soul_gui_disabled"));
        assertFalse(data(q).m_128441_("goetygrae_focus_disabled") || data(q).m_128441_("goetygrae_focus_max_slots"));
    }

    @Test
    void injectMovesEnergyIntoUntaggedTotem() {
        setEnergy(30);
        ItemStack t = hold("goety:totem_of_souls");
        // An untagged totem is given Max Souls 100 and all 30 energy moves over, leaving 0.
        String o = out(() -> assertTrue(use()));
        assertEquals(30, t.m_41783_().m_128451_("Souls"));
        assertEquals(100, t.m_41783_().m_128451_("Max Souls"));
        assertEquals(0, energy(p));
        assertTrue(o.contains("成功注入 §e30"));
        ItemStack souls = hold("goety:totem_of_souls");
        souls.m_41784_().m_128405_("Souls", 10);
        setEnergy(30);
        assertTrue(use());
        // Injection adds to the souls already there: 10 + 30 = 40.
        assertEquals(40, souls.m_41783_().m_128451_("Souls"));
    }

    @Test
    void injectRefusalsAndRootsCapacity() {
        ItemStack roots = hold("goety:totem_of_roots");
        // Only 5 of the 100 energy move into the roots totem (100 → 95), and the next use is
        // refused as full.
        assertTrue(use());
        assertEquals(5, roots.m_41783_().m_128451_("Souls"));
        assertEquals(95, energy(p));
        assertTrue(out(() -> assertFalse(use())).contains("已经充满"));
        ItemStack t = hold("goety:totem_of_souls");
        setEnergy(0);
        assertTrue(out(() -> assertFalse(use())).contains("没有足够"));
        setEnergy(50);
        data(p).m_128379_("goetygrae_focus_disabled", true);
        // With the focus core disabled, use is refused without any message and the totem stays
        // untagged.
        assertEquals("", out(() -> assertFalse(use())));
        data(p).m_128379_("goetygrae_focus_disabled", false);
        assertFalse(t.m_41782_());
        ItemStack stick = hold("minecraft:stick");
        // A stick is not a totem: nothing is printed, no tag is added, and the energy is still the
        // 50 set above.
        assertEquals("", out(() -> assertFalse(use())));
        assertFalse(stick.m_41782_());
        assertEquals(50, energy(p));
    }

    @Test
    void sneakAbsorbsUpToMax() {
        ItemStack t = totem(hold("goety:totem_of_souls"), 50);
        setEnergy(80);
        // With m_20260_ set, use draws energy out of the totem instead: 80 + 50 would pass the max
        // of 100, so only 20 is taken and 30 souls remain.
        p.m_20260_(true);
        assertTrue(use());
        assertEquals(100, energy(p));
        assertEquals(30, t.m_41783_().m_128451_("Souls"));
    }

    @Test
    void absorbRefusals() {
        p.m_20260_(true);
        ItemStack t = hold("goety:totem_of_souls");
        // An untagged totem and one with 0 souls are both refused, and the untagged one gets no
        // tag.
        assertTrue(out(() -> assertFalse(use())).contains("没有灵魂能量"));
        assertFalse(t.m_41782_());
        totem(t, 0);
        assertTrue(out(() -> assertFalse(use())).contains("没有灵魂能量"));
        totem(t, 50);
        // Energy is already at the login amount of 100, so nothing can be taken and the totem
        // keeps its 50.
        assertTrue(out(() -> assertFalse(use())).contains("已满"));
        assertEquals(50, t.m_41783_().m_128451_("Souls"));
        assertEquals(100, energy(p));
    }

    /**
     * Sets the starting energy, spawns the mob 2 blocks away, passes it to p.m_5706_ and checks
     * the energy afterwards, with the mob id as the failure message.
     */
    void kill(String id, int start, int expected) {
        setEnergy(start);
        p.m_5706_(spawn("minecraft:" + id, 2));
        assertEquals(expected, energy(p), id);
    }

    @Test
    void killRewardsSoulEnergy() {
        p.setAttributeBase(Attributes.f_22281_, 1000);
        kill("zombie", 0, 50);
    }

    @Test
    void rewardTableSoulEaterCapAndExclusions() {
        p.setAttributeBase(Attributes.f_22281_, 1000);
        // Per-mob rewards: 10, 5, 15, and 0 for the golem, against 50 for a zombie.
        Map.of("pig", 10, "bat", 5, "squid", 15, "iron_golem", 0).forEach((id, r) -> kill(id, 0, r));
        // Raising the cache max lifts the cap the server applies, so the warden's 20000 is paid in
        // full.
        StageClientCache.setMaxSoulEnergy(100000);
        kill("warden", 0, 20000);
        // Soul Eater at level 2 on the held item turns the zombie's 50 into 100.
        hold("minecraft:stick").m_41663_(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("goety:soul_eater")), 2);
        kill("zombie", 0, 100);
        StageClientCache.setMaxSoulEnergy(100);
        // 90 + 50 exceeds the restored max of 100, so the result is cut to 100.
        kill("zombie", 90, 100);
        data(p).m_128379_("goetygrae_focus_disabled", true);
        // A disabled focus core means no reward.
        kill("zombie", 0, 0);
        data(p).m_128379_("goetygrae_focus_disabled", false);
        ServerPlayer other = s.join("Other" + n);
        // Another player as the target pays nothing.
        p.m_5706_(other);
        assertFalse(other.m_6084_());
        assertEquals(0, energy(p));
    }
}
