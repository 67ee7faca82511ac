// Stand-in for Forge's SlotItemHandler: menu slot on an IItemHandler.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler h;
    private final int i;

    public SlotItemHandler(IItemHandler h, int i, int x, int y) { super(null, i, x, y); this.h = h; this.i = i; }

    public ItemStack m_7993_() { return h.getStackInSlot(i); }
    /**
     * Skips setChanged, which Forge calls after setting the stack.
     */
    public void m_5852_(ItemStack s) { ((ItemStackHandler) h).setStackInSlot(i, s); }
    public boolean m_5857_(ItemStack s) { return !s.m_41619_() && h.isItemValid(i, s); }
}
