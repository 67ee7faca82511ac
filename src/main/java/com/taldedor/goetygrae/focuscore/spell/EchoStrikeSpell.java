/*
 * Goety spell whose cast spawns one EchoEntity at the caster's position in the given level; it
 * reports the VOID spell type and a 100-tick default cooldown.
 */
package com.taldedor.goetygrae.focuscore.spell;

import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.api.magic.SpellType;
import com.taldedor.goetygrae.focuscore.entity.EchoEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * 回响打击：在施法者位置召唤一个回响实体，由它对周围目标造成伤害。
 */
public class EchoStrikeSpell implements ISpell {

    @Override
    public void cast(ServerLevel level, LivingEntity caster, ItemStack focus) {
        EchoEntity echo = new EchoEntity(level, caster.m_20185_(), caster.m_20186_(), caster.m_20189_(), 20.0F);
        // 施法者是回响的主人，不会被回响伤害
        echo.setOwner(caster);
        level.m_7967_(echo);
    }

    @Override
    public SpellType getSpellType() {
        // FocusCoreCombination maps this name to FocusCoreType.VOID, so focuses carrying this
        // spell count as void cores.
        return SpellType.VOID;
    }

    // 冷却 100 tick（5 秒）
    @Override
    public int defaultSpellCooldown() {
        return 100;
    }
}
