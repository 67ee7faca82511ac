// Stand-in for Minecraft's AbstractContainerMenu: menu type, id and slots.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> type;

    protected AbstractContainerMenu(MenuType<?> type, int id) { this.type = type; f_38840_ = id; }

    protected Slot m_38897_(Slot s) { f_38839_.add(s); return s; }
    public Slot m_38853_(int i) { return f_38839_.get(i); }
    public MenuType<?> m_6772_() { return type; }
    public abstract boolean m_6875_(Player p);
    public abstract ItemStack m_7648_(Player p, int i);
    /**
     * Empty here; Minecraft's removed also returns the carried stack.
     */
    public void m_6877_(Player p) {}
}
