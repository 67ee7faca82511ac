// Stand-in for Forge's ItemStackHandler: list of stacks saved as NBT.
package net.minecraftforge.items;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) { setSize(size); }

    public void setSize(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }
    /**
     * A bad index throws IndexOutOfBoundsException; Forge throws a RuntimeException naming the
     * valid range.
     */
    public void setStackInSlot(int i, ItemStack s) { stacks.set(i, s); onContentsChanged(i); }
    public ItemStack getStackInSlot(int i) { return stacks.get(i); }
    public int getSlotLimit(int i) { return 64; }
    public boolean isItemValid(int i, ItemStack s) { return true; }
    protected void onContentsChanged(int i) {}

    public CompoundTag serializeNBT() {
        ListTag l = new ListTag();
        for (int i = 0; i < stacks.size(); i++) if (!stacks.get(i).m_41619_()) { CompoundTag t = new CompoundTag(); t.m_128405_("Slot", i); l.add(stacks.get(i).m_41739_(t)); }
        CompoundTag t = new CompoundTag();
        t.m_128365_("Items", l);
        t.m_128405_("Size", stacks.size());
        return t;
    }

    public void deserializeNBT(CompoundTag t) {
        setSize(t.m_128441_("Size") ? t.m_128451_("Size") : stacks.size());
        // Forge calls onLoad after this; the stub has no onLoad.
        for (Tag e : t.m_128437_("Items", 10)) { int i = ((CompoundTag) e).m_128451_("Slot"); if (i >= 0 && i < stacks.size()) stacks.set(i, ItemStack.m_41712_((CompoundTag) e)); }
    }
}
