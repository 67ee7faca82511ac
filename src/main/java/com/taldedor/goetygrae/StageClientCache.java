/*
 * Holds the client's copy of soul energy, max, stage, active focus slot, focus name, cooldown and
 * focus core inventory tag in static fields, so client code reads whatever a setter last stored.
 * SoulEnergyOverlay reads soul, max, slot, name and cooldown from here every frame.
 */
package com.taldedor.goetygrae;

import net.minecraft.nbt.CompoundTag;

public class StageClientCache {
    // ==================== 灵魂能量数据 ====================
    private static int soulEnergy = 0;
    /**
     * Read from the config once, when the class is first initialised; after that only
     * setMaxSoulEnergy changes it, and a value of zero or less hides the overlay.
     */
    private static int maxSoulEnergy = Config.SOUL_ENERGY_MAX.get();
    private static int stage = 5;
    
    // ==================== 焦点槽数据 ====================
    private static int activeSlot = 0;
    /**
     * Empty until set; the overlay shows a placeholder when this is empty or null.
     */
    private static String activeFocusName = "";
    /**
     * Held in ticks: the overlay shows 30 as 1.5s.
     */
    private static int activeFocusCooldown = 0;
    
    // ==================== 焦点核心库存数据 ====================
    private static CompoundTag focusCoreInventoryData = new CompoundTag();
    
    // ==================== 灵魂能量 Getter/Setter ====================
    
    public static int getSoulEnergy() {
        return soulEnergy;
    }
    
    public static void setSoulEnergy(int energy) {
        soulEnergy = energy;
    }
    
    public static int getMaxSoulEnergy() {
        return maxSoulEnergy;
    }
    
    public static void setMaxSoulEnergy(int max) {
        maxSoulEnergy = max;
    }
    
    public static int getStage() {
        return stage;
    }
    
    public static void setStage(int newStage) {
        stage = newStage;
    }
    
    // ==================== 焦点槽 Getter/Setter ====================
    
    public static int getActiveSlot() {
        return activeSlot;
    }
    
    public static void setActiveSlot(int slot) {
        activeSlot = slot;
    }
    
    public static String getActiveFocusName() {
        return activeFocusName;
    }
    
    public static void setActiveFocusInfo(String name, int cooldown) {
        activeFocusName = name;
        activeFocusCooldown = cooldown;
    }
    
    public static int getActiveFocusCooldown() {
        return activeFocusCooldown;
    }
    
    public static void setActiveFocusCooldown(int slot, int cooldown) {
        activeFocusCooldown = cooldown;
    }
    
    // ==================== 库存数据 Getter/Setter ====================
    
    public static void setFocusCoreInventoryData(CompoundTag data) {
        // A null tag is ignored, so the previous inventory data stays in place.
        if (data != null) {
            focusCoreInventoryData = data;
        }
    }
    
    public static CompoundTag getFocusCoreInventoryData() {
        // Returns the stored tag itself, so changes made by callers alter the cached data.
        return focusCoreInventoryData;
    }
}
