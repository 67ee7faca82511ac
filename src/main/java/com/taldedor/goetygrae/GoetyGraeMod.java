/*
 * Mod entry point. The constructor attaches the mod's deferred registers and COMMON config to the
 * mod event bus, subscribes the soul-energy handler and command registration to the Forge bus, and
 * registers nine network messages on one channel. Two client-only nested classes do the rest:
 * ClientModEvents binds the focus-core screen, the echo renderer and two key mappings during mod
 * loading. ClientForgeEvents then polls those mappings on each client tick and turns presses into
 * packets for the server.
 */
package com.taldedor.goetygrae;

import com.taldedor.goetygrae.client.renderer.EchoEntityRenderer;
import com.taldedor.goetygrae.commands.FocusCoreSlotsCommand;
import com.taldedor.goetygrae.entity.ModEntities;
import com.taldedor.goetygrae.focuscore.FocusCoreContainer;
import com.taldedor.goetygrae.focuscore.FocusCoreData;
import com.taldedor.goetygrae.focuscore.client.FocusCoreScreen;
import com.taldedor.goetygrae.focuscore.network.*;
import com.taldedor.goetygrae.network.SSyncPlayerDataPacket;
import com.taldedor.goetygrae.network.StageDataPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("goetygrae")
public class GoetyGraeMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("goetygrae");

    // 网络通道（协议版本 "1"）
    public static final SimpleChannel NETWORK_CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("goetygrae", "main"), () -> "1", "1"::equals, "1"::equals);

    public GoetyGraeMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 注册物品、实体、效果与菜单
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModEffects.register(modEventBus);
        FocusCoreContainer.MENUS.register(modEventBus);

        // The spec is built in Config's static initialiser, so referencing Config.SPEC here also
        // creates every option.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // 击杀获得灵魂能量
        MinecraftForge.EVENT_BUS.register(new SoulEnergyEventHandler());
        // Registered as a plain listener by method reference rather than as a subscriber object.
        MinecraftForge.EVENT_BUS.addListener(GoetyGraeMod::onRegisterCommands);

        // 注册数据包
        int id = 0;
        NETWORK_CHANNEL.registerMessage(id++, StageDataPacket.class, StageDataPacket::toBytes, StageDataPacket::new, StageDataPacket::handle);
        NETWORK_CHANNEL.registerMessage(id++, SSyncPlayerDataPacket.class, SSyncPlayerDataPacket::toBytes, SSyncPlayerDataPacket::new, SSyncPlayerDataPacket::handle);
        NETWORK_CHANNEL.registerMessage(id++, COpenFocusCorePacket.class, COpenFocusCorePacket::toBytes, COpenFocusCorePacket::new, COpenFocusCorePacket::handle);
        NETWORK_CHANNEL.registerMessage(id++, CSwitchFocusSlotPacket.class, CSwitchFocusSlotPacket::toBytes, CSwitchFocusSlotPacket::new, CSwitchFocusSlotPacket::handle);
        NETWORK_CHANNEL.registerMessage(id++, SSyncFocusCoreInventoryPacket.class, SSyncFocusCoreInventoryPacket::toBytes, SSyncFocusCoreInventoryPacket::new, SSyncFocusCoreInventoryPacket::handle);
        NETWORK_CHANNEL.registerMessage(id++, SUpdateActiveSlotPacket.class, SUpdateActiveSlotPacket::toBytes, SUpdateActiveSlotPacket::new, SUpdateActiveSlotPacket::handle);
        NETWORK_CHANNEL.registerMessage(id++, SUpdateFocusCooldownPacket.class, SUpdateFocusCooldownPacket::toBytes, SUpdateFocusCooldownPacket::new, SUpdateFocusCooldownPacket::handle);
        NETWORK_CHANNEL.registerMessage(id++, SStartFocusCastPacket.class, SStartFocusCastPacket::toBytes, SStartFocusCastPacket::new, SStartFocusCastPacket::handle);
        NETWORK_CHANNEL.registerMessage(id++, SPlaySpellAnimationPacket.class, SPlaySpellAnimationPacket::toBytes, SPlaySpellAnimationPacket::new, SPlaySpellAnimationPacket::handle);
        // After the last increment id equals the number of registrations, 9 here.
        LOGGER.info("[GoetyGrae] Registered {} packets", id);
    }

    private static void onRegisterCommands(RegisterCommandsEvent event) {
        FocusCoreSlotsCommand.register(event.getDispatcher());
    }

    // 客户端：渲染器、界面与快捷键
    @Mod.EventBusSubscriber(modid = "goetygrae", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * The default keys are G and V; players can rebind them once onRegisterKeys has registered
         * them.
         */
        public static final KeyMapping OPEN_FOCUS_CORE = new KeyMapping("key.goetygrae.open_focus_core", GLFW.GLFW_KEY_G, "key.categories.goetygrae");
        public static final KeyMapping SWITCH_FOCUS = new KeyMapping("key.goetygrae.switch_focus", GLFW.GLFW_KEY_V, "key.categories.goetygrae");

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the screen binding to the main thread after parallel setup; the
            // factory is tied to the same menu type that the server opens.
            event.enqueueWork(() -> MenuScreens.m_96206_(FocusCoreContainer.TYPE.get(), FocusCoreScreen::new));
        }

        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.ECHO_ENTITY.get(), EchoEntityRenderer::new);
        }

        @SubscribeEvent
        public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
            event.register(OPEN_FOCUS_CORE);
            event.register(SWITCH_FOCUS);
        }
    }

    // 客户端每 tick 处理按键
    @Mod.EventBusSubscriber(modid = "goetygrae", value = Dist.CLIENT)
    public static class ClientForgeEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            Minecraft mc = Minecraft.m_91087_();
            // Runs once per tick, at END, and only while mc.f_91074_ is set, because the switch
            // step reads that player's focus data.
            if (event.phase != TickEvent.Phase.END || mc.f_91074_ == null) {
                return;
            }
            // Each loop drains the queued presses, so two presses within one tick send two
            // packets.
            while (ClientModEvents.OPEN_FOCUS_CORE.m_90859_()) {
                NETWORK_CHANNEL.sendToServer(new COpenFocusCorePacket());
            }
            while (ClientModEvents.SWITCH_FOCUS.m_90859_()) {
                // 切换到下一个已解锁的槽位，末尾回到 0
                int next = (StageClientCache.getActiveSlot() + 1) % FocusCoreData.getInventory(mc.f_91074_).getSlotCount();
                NETWORK_CHANNEL.sendToServer(new CSwitchFocusSlotPacket(next));
            }
        }
    }
}
