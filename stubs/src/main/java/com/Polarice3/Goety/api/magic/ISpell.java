// Stand-in for Goety's spell type: what a focus casts, its school and cooldown.
package com.Polarice3.Goety.api.magic;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface ISpell {
    void cast(ServerLevel level, LivingEntity caster, ItemStack focus);

    SpellType getSpellType();

    int defaultSpellCooldown();
}
