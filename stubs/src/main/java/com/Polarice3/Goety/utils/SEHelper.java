// Stand-in for Goety's SEHelper: the player's cooldown of a focus item, null when none.
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.common.capabilities.soulenergy.FocusCooldown;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class SEHelper {
    public static FocusCooldown.CooldownInstance getCooldownInstance(Player player, Item item) { return FocusCooldown.of(player).get(item); }
}
