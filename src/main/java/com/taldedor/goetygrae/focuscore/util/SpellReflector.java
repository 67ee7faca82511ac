/*
 * Adapter used by FocusCoreContainer.updateCooldowns; a missing cooldown instance counts as 0
 * ticks.
 */
package com.taldedor.goetygrae.focuscore.util;

import com.Polarice3.Goety.common.capabilities.soulenergy.FocusCooldown;

public class SpellReflector {
    // Goety 冷却实例的剩余 tick
    public static int getCooldownRemaining(FocusCooldown.CooldownInstance instance) {
        return instance == null ? 0 : instance.getCooldown();
    }
}
