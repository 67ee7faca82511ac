// Stand-in for Minecraft's CreativeModeTab: a tab whose display items the host lists (items()).
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final DisplayItemsGenerator g;

    CreativeModeTab(DisplayItemsGenerator g) { this.g = g; }

    public static Builder builder() { return new Builder(); }
    public List<ItemStack> items() { List<ItemStack> l = new ArrayList<>(); g.m_257865_(new ItemDisplayParameters(), i -> l.add(new ItemStack(i))); return l; }

    public static class Builder {
        private DisplayItemsGenerator g;

        /**
         * This title and the icon below are dropped in this stub; Minecraft's tab keeps both.
         */
        public Builder m_257941_(Component c) { return this; }
        public Builder m_257737_(Supplier<ItemStack> s) { return this; }
        public Builder m_257501_(DisplayItemsGenerator g) { this.g = g; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(g); }
    }

    public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters p, Output o); }
    public record ItemDisplayParameters() {}
    public interface Output { void m_246326_(ItemLike i); }
}
