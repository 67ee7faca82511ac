// Stand-in for Minecraft's CreativeModeTab: title, icon, items (host: items()).
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Builder b;

    CreativeModeTab(Builder b) { this.b = b; }

    public static Builder builder() { return new Builder(); }
    public Component m_40786_() { return b.title; }
    public ItemStack m_40787_() { return b.icon.get(); }
    public List<ItemStack> items() { List<ItemStack> l = new ArrayList<>(); b.items.m_257865_(new ItemDisplayParameters(), i -> l.add(new ItemStack(i))); return l; }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator items;

        public Builder m_257941_(Component c) { title = c; return this; }
        public Builder m_257737_(Supplier<ItemStack> s) { icon = s; return this; }
        public Builder m_257501_(DisplayItemsGenerator g) { items = g; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters p, Output o); }
    public record ItemDisplayParameters() {}
    public interface Output { void m_246326_(ItemLike i); }
}
