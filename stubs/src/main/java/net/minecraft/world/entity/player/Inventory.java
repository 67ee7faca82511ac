// Stand-in for Minecraft's Inventory: 41 slots; the selected one is the main hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    public int f_35977_;
    private final ItemStack[] items = new ItemStack[41];

    public Inventory(Player p) { f_35978_ = p; Arrays.fill(items, ItemStack.f_41583_); }

    public ItemStack m_8020_(int i) { return items[i]; }
    public void m_6836_(int i, ItemStack s) { items[i] = s; }
}
