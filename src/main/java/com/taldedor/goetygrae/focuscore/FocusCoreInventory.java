/*
 * Eight-slot item handler over one player's persistent tag. The constructor loads the stored
 * items, and each content change saves the whole handler back together with the unlocked slot
 * count.
 */
package com.taldedor.goetygrae.focuscore;

import com.Polarice3.Goety.api.items.magic.IFocus;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Backed by the player's persistent tag "FocusCoreInventory": every change is written back there,
 * and the unlocked slot count is its "MaxSlots" (1 to 8, 1 when absent).
 */
public class FocusCoreInventory extends ItemStackHandler {
    static final String KEY = "FocusCoreInventory";
    private final Player player;

    public FocusCoreInventory(Player player) {
        // All eight slots always exist; locked slots only refuse items through isItemValid.
        super(8);
        this.player = player;
        deserializeNBT(player.getPersistentData().m_128469_(KEY));
    }

    // 已解锁的槽位数
    public int getSlotCount() {
        CompoundTag tag = player.getPersistentData().m_128469_(KEY);
        // Clamped into 1 to 8, so a stored 12 reads as 8 and a stored 0 reads as 1.
        return tag.m_128441_("MaxSlots") ? Math.max(1, Math.min(8, tag.m_128451_("MaxSlots"))) : 1;
    }

    public boolean isEnabled() {
        // Returns true unless the flag goetygrae_focus_disabled is set to true.
        return !player.getPersistentData().m_128471_("goetygrae_focus_disabled");
    }

    // 只有已解锁槽位可放入聚晶，每槽一个
    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return slot < getSlotCount() && stack.m_41720_() instanceof IFocus;
    }

    @Override
    public int getSlotLimit(int slot) {
        // Together with isItemValid, this keeps each unlocked slot to at most one focus.
        return 1;
    }

    @Override
    protected void onContentsChanged(int slot) {
        save();
    }

    // 写回玩家持久化数据，保留 MaxSlots
    void save() {
        CompoundTag tag = serializeNBT();
        // The serialized tag does not carry MaxSlots, so the current count is added back. This
        // also writes back a clamped value: a stored 12 becomes 8.
        tag.m_128405_("MaxSlots", getSlotCount());
        player.getPersistentData().m_128365_(KEY, tag);
    }
}
