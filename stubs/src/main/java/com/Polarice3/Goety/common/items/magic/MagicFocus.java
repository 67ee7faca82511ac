// Stand-in for Goety's MagicFocus: an item holding a spell; the host's cast runs it and starts the cooldown.
package com.Polarice3.Goety.common.items.magic;

import com.Polarice3.Goety.api.items.magic.IFocus;
import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.common.capabilities.soulenergy.FocusCooldown;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MagicFocus extends Item implements IFocus {
    private final ISpell spell;

    public MagicFocus(ISpell spell) { super(new Item.Properties()); this.spell = spell; }
    public ISpell getSpell() { return spell; }

    public boolean cast(ServerPlayer p, ItemStack stack) {
        if (FocusCooldown.of(p).containsKey(this)) return false;
        spell.cast(p.m_284548_(), p, stack);
        FocusCooldown.start(p, this, spell.defaultSpellCooldown());
        return true;
    }
}
