/*
 * Checks what loading the mod leaves behind: registry entries, the creative tab, client renderers,
 * the menu screen, key mappings and network messages. It also checks that Config's static fields
 * follow the config spec, including after a reload. The second test reaches a private spec value
 * by reflection, changes it and reloads, then looks for the new amount both in Config and in the
 * tick-by-tick energy regeneration.
 */
package tests;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.items.magic.MagicFocus;
import com.taldedor.goetygrae.*;
import com.taldedor.goetygrae.focuscore.client.FocusCoreScreen;
import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadConfigTest extends HostTest {
    static ResourceLocation rl(String path) { return new ResourceLocation("goetygrae", path); }

    @Test
    void loadRegistersContentPacketsAndClientParts() {
        Item focus = ForgeRegistries.ITEMS.getValue(rl("echo_strike_focus"));
        assertInstanceOf(MagicFocus.class, focus);
        assertSame(focus, ModItems.GOETY_GRAE_TAB.get().items().get(0).m_41720_());
        assertTrue(ForgeRegistries.MOB_EFFECTS.containsKey(rl("soul_strike")) && ForgeRegistries.MOB_EFFECTS.containsKey(rl("void_wound")));
        assertTrue(Minecraft.RENDERERS.containsKey(ForgeRegistries.ENTITY_TYPES.getValue(rl("echo_entity"))));
        assertInstanceOf(FocusCoreScreen.class, MenuScreens.create(ForgeRegistries.MENU_TYPES.getValue(rl("focus_core")), null, null, Component.m_237113_("")));
        assertTrue(KeyMapping.REGISTERED.containsAll(List.of(GoetyGraeMod.ClientModEvents.OPEN_FOCUS_CORE, GoetyGraeMod.ClientModEvents.SWITCH_FOCUS)));
        // Nine, one for each packet type that PacketsTest round-trips.
        assertEquals(9, GoetyGraeMod.NETWORK_CHANNEL.messageCount());
        assertEquals(20, Config.soulEnergyRegenIntervalTicks);
    }

    @Test
    void configValuesFollowSpecAndReload() throws Exception {
        assertEquals(5, Config.soulEnergyRegenAmount);
        assertEquals(0.05, Config.focusDamageBonusPerCore);
        Field f = Config.class.getDeclaredField("REGEN_AMOUNT");
        f.setAccessible(true);
        ForgeConfigSpec.IntValue amount = (ForgeConfigSpec.IntValue) f.get(null);
        // 7 instead of the default 5: energy 50 plus one regeneration step after 20 ticks gives
        // 57.
        amount.set(7);
        try {
            ModLoader.reloadConfigs();
            assertEquals(7, Config.soulEnergyRegenAmount);
            SoulEnergyManager.setTotalSoulEnergy(p, 50);
            tick(20);
            assertEquals(57, energy(p));
        } finally {
            // Put back to 5 before @AfterEach reloads configs, so later tests see the default
            // amount again.
            amount.set(5);
        }
    }
}
