/*
 * Menu for the focus-core screen, built anew each time it is opened from the player's current
 * focus data. The constructor lays out one SlotItemHandler per unlocked focus slot, backed by a
 * FocusCoreInventory, followed by the player's main and hotbar slots. getCombination and
 * updateCooldowns re-read that data on every call. updateCooldowns fills a per-item cache from
 * Goety's cooldown instances and getCooldown reads that cache, so callers refresh it before
 * reading.
 */
package com.taldedor.goetygrae.focuscore;

import com.Polarice3.Goety.api.items.magic.IFocus;
import com.Polarice3.Goety.utils.SEHelper;
import com.taldedor.goetygrae.focuscore.util.SpellReflector;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Focus slots first, in the centred row FocusCoreScreen draws (one 18 px cell each, 35 px down,
 * the item 1 px inside the cell), then the 27 + 9 player slots at the vanilla spots.
 */
public class FocusCoreContainer extends AbstractContainerMenu {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "goetygrae");
    // 客户端由缓冲区创建菜单
    public static final RegistryObject<MenuType<FocusCoreContainer>> TYPE = MENUS.register("focus_core",
            () -> IForgeMenuType.create((id, inv, buf) -> new FocusCoreContainer(id, inv.f_35978_)));

    public final Player player;
    /**
     * Keyed by Item, so two slots holding the same focus item share one entry.
     */
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public FocusCoreContainer(int id, Player player) {
        super(TYPE.get(), id);
        this.player = player;
        FocusCoreInventory focusInventory = FocusCoreData.getInventory(player);
        int slotCount = focusInventory.getSlotCount();
        // Centres the row in a 176 px wide panel. Three slots give (176 − 54) / 2 + 1 = 62, so the
        // items sit at x 62, 80 and 98; eight slots give 17.
        int startX = (176 - slotCount * 18) / 2 + 1;
        for (int i = 0; i < slotCount; i++) {
            m_38897_(new SlotItemHandler(focusInventory, i, startX + i * 18, 36));
        }
        Inventory inventory = player.m_150109_();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory indices 9 to 35 in three rows of nine; the hotbar's indices 0
                // to 8 follow at y 142.
                m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        }
    }

    public FocusCoreCombination getCombination() {
        return new FocusCoreCombination(FocusCoreData.getInventory(player));
    }

    // 从 Goety 的冷却数据刷新各聚晶的剩余冷却（tick）
    public void updateCooldowns() {
        // Clearing first drops any item that has left the focus slots since the last refresh.
        cooldowns.clear();
        FocusCoreInventory focusInventory = FocusCoreData.getInventory(player);
        for (int i = 0; i < focusInventory.getSlotCount(); i++) {
            Item item = focusInventory.getStackInSlot(i).m_41720_();
            if (item instanceof IFocus) {
                cooldowns.put(item, SpellReflector.getCooldownRemaining(SEHelper.getCooldownInstance(player, item)));
            }
        }
    }

    public int getCooldown(Item item) {
        // Returns 0 for any item not in the cache, which includes every item before the first
        // updateCooldowns call.
        return cooldowns.getOrDefault(item, 0);
    }

    @Override
    public boolean m_6875_(Player player) {
        // Accepts every player with no distance check.
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Returns ItemStack.f_41583_ for every index.
        return ItemStack.f_41583_;
    }
}
