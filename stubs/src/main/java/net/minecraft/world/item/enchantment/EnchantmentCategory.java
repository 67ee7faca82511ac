// Stand-in for Minecraft's EnchantmentCategory: item kinds.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory { WEAPON }
