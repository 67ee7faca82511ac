// Stand-in for Minecraft's Item: description id, tooltip hook.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    /**
     * Properties ignored here, unlike Minecraft, which reads stack size from them.
     */
    public Item(Item.Properties p) {}

    public Item m_5456_() { return this; }
    public String m_5524_() { ResourceLocation k = ForgeRegistries.ITEMS.getKey(this); return k == null ? "item" : "item." + k.m_135827_() + "." + k.m_135815_(); }
    public void m_7373_(ItemStack s, Level l, List<Component> tooltip, TooltipFlag f) {}

    public static class Properties {}
}
