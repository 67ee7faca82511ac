// Stand-in for Minecraft's ItemStack: item, count, tag; save/load, enchant, tooltip.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike i) { this(i, 1); }
    public ItemStack(ItemLike i, int n) { item = i == null ? null : i.m_5456_(); count = n; }

    public static ItemStack m_41712_(CompoundTag t) {
        Item i = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(t.m_128461_("id")));
        ItemStack s = i == null ? f_41583_ : new ItemStack(i, t.m_128445_("Count"));
        if (i != null && t.m_128441_("tag")) s.tag = t.m_128469_("tag").m_6426_();
        return s;
    }

    public CompoundTag m_41739_(CompoundTag t) {
        t.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        t.m_128344_("Count", (byte) count);
        if (tag != null) t.m_128365_("tag", tag.m_6426_());
        return t;
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public ListTag m_41785_() { return tag != null ? tag.m_128437_("Enchantments", 10) : new ListTag(); }
    /**
     * Custom display names in the tag are ignored here; Minecraft's hover name prefers them.
     */
    public Component m_41786_() { return Component.m_237115_(m_41720_().m_5524_()); }
    public ItemStack m_41777_() { return m_255036_(count); }
    public ItemStack m_41620_(int n) { int k = Math.min(n, m_41613_()); ItemStack s = m_255036_(k); count -= k; return s; }

    public ItemStack m_255036_(int n) {
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, n);
        if (tag != null) s.tag = tag.m_6426_();
        return s;
    }

    public void m_41663_(Enchantment e, int level) {
        if (!m_41784_().m_128441_("Enchantments")) tag.m_128365_("Enchantments", new ListTag());
        CompoundTag c = new CompoundTag();
        c.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(e)));
        c.m_128405_("lvl", level);
        m_41785_().add(c);
    }

    /**
     * Gives only the name, the item's hook and the Forge event here; Minecraft also lists
     * enchantments, attributes and more.
     */
    public List<Component> m_41651_(Player p, TooltipFlag f) {
        List<Component> l = new ArrayList<>(List.of(m_41786_()));
        m_41720_().m_7373_(this, p == null ? null : p.m_9236_(), l, f);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, p, l, f));
        return l;
    }
}
