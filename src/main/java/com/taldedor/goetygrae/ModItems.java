/*
 * Creates the goetygrae deferred registers for items and creative-mode tabs, then adds one item, a
 * Goety MagicFocus built around EchoStrikeSpell, and one tab that uses that item as its icon and
 * lists it. Nothing is registered until register hands both registers to the mod event bus during
 * setup.
 */
package com.taldedor.goetygrae;

import com.Polarice3.Goety.common.items.magic.MagicFocus;
import com.taldedor.goetygrae.focuscore.spell.EchoStrikeSpell;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    // 注册表
    public static final DeferredRegister<Item> ITEMS = 
            DeferredRegister.create(ForgeRegistries.ITEMS, "goetygrae");
    
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = 
            DeferredRegister.create(Registries.f_279569_, "goetygrae");
    
    // 注册回响打击法术物品
    public static final RegistryObject<Item> ECHO_STRIKE_FOCUS = ITEMS.register("echo_strike_focus",
            () -> new MagicFocus(new EchoStrikeSpell()));
    
    // 注册创意模式标签
    public static final RegistryObject<CreativeModeTab> GOETY_GRAE_TAB = CREATIVE_MODE_TABS.register("goetygrae_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.goetygrae"))
                    .m_257737_(() -> new ItemStack(ECHO_STRIKE_FOCUS.get()))
                    .m_257501_((parameters, output) -> {
                        // ECHO_STRIKE_FOCUS.get() is called only inside the icon and contents
                        // lambdas, so the item has to be registered before the tab is built or
                        // shown.
                        output.m_246326_(ECHO_STRIKE_FOCUS.get());
                    })
                    .m_257652_());
    
    // 将注册表挂到模组事件总线上
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
