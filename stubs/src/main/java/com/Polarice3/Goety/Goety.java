// Stand-in for Goety's mod class: registers the totems and Soul Eater, ticks focus cooldowns.
package com.Polarice3.Goety;

import com.Polarice3.Goety.common.capabilities.soulenergy.FocusCooldown;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("goety")
public class Goety {
    public Goety() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        DeferredRegister<Item> items = DeferredRegister.create(ForgeRegistries.ITEMS, "goety");
        // Both totems are bare items with no behaviour here, unlike Goety, where they are their
        // own item classes that hold and use souls.
        for (String id : new String[]{"totem_of_souls", "totem_of_roots"}) items.register(id, () -> new Item(new Item.Properties()));
        items.register(bus);
        ModEnchantments.ENCHANTMENTS.register(bus);
        MinecraftForge.EVENT_BUS.addListener(Goety::onPlayerTick);
    }

    static void onPlayerTick(TickEvent.PlayerTickEvent e) {
        if (e.phase == TickEvent.Phase.END && !e.player.m_9236_().f_46443_) FocusCooldown.tick(e.player);
    }
}
