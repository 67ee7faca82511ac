// Stand-in for Minecraft's EnchantmentHelper: reads levels from a stack.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment e, ItemStack s) {
        String id = String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(e));
        // Unclamped here; Minecraft clamps levels to 0–255.
        for (Tag t : s.m_41785_()) if (((CompoundTag) t).m_128461_("id").equals(id)) return ((CompoundTag) t).m_128451_("lvl");
        return 0;
    }
}
