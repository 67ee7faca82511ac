/*
 * Tallies the focus items in a player's unlocked focus slots by FocusCoreType. FocusCoreHandler
 * uses the total for its damage multiplier, and FocusCoreContainer exposes the tally.
 */
package com.taldedor.goetygrae.focuscore;

import com.Polarice3.Goety.api.items.magic.IFocus;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.Item;

// 已解锁槽位中各类型聚晶的数量（按枚举顺序，聚晶按其法术流派计入同名类型）
public class FocusCoreCombination {
    private final Map<FocusCoreType, Integer> counts = new EnumMap<>(FocusCoreType.class);

    public FocusCoreCombination(FocusCoreInventory inventory) {
        // Filling every type with zero first keeps an entry for each type, so getCounts never
        // lacks a key.
        for (FocusCoreType type : FocusCoreType.values()) {
            counts.put(type, 0);
        }
        // Slots at or above getSlotCount are not scanned.
        for (int i = 0; i < inventory.getSlotCount(); i++) {
            Item item = inventory.getStackInSlot(i).m_41720_();
            if (item instanceof IFocus focus) {
                // valueOf throws IllegalArgumentException for a spell type name that has no
                // matching FocusCoreType constant.
                counts.merge(FocusCoreType.valueOf(focus.getSpell().getSpellType().name()), 1, Integer::sum);
            }
        }
    }

    public Map<FocusCoreType, Integer> getCounts() {
        // Returns the live map, not a copy.
        return counts;
    }

    public int getTotal() {
        return counts.values().stream().mapToInt(Integer::intValue).sum();
    }
}
