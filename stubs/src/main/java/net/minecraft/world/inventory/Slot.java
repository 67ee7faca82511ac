// Stand-in for Minecraft's Slot: container slot at a screen position.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_;
    public final int f_40220_, f_40221_;

    public Slot(Container c, int slot, int x, int y) { f_40218_ = c; this.slot = slot; f_40220_ = x; f_40221_ = y; }

    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
    /**
     * Skips setChanged here, unlike Minecraft's Slot.set.
     */
    public void m_5852_(ItemStack s) { f_40218_.m_6836_(slot, s); }
    public boolean m_5857_(ItemStack s) { return true; }
}
