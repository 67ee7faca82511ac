// Stand-in for Minecraft's Item: stack size, description id, tooltip hook.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int max;

    public Item(Item.Properties p) { max = p.max; }

    public Item m_5456_() { return this; }
    public int m_41459_() { return max; }
    public String m_5524_() { ResourceLocation k = ForgeRegistries.ITEMS.getKey(this); return k == null ? "item" : "item." + k.m_135827_() + "." + k.m_135815_(); }
    public void m_7373_(ItemStack s, Level l, List<Component> tooltip, TooltipFlag f) {}

    public static class Properties {
        int max = 64;

        public Properties m_41487_(int n) { max = n; return this; }
    }
}
