/*
 * Shows the focus core container. It draws the panel texture and a centered row of 18-pixel slot
 * cells sized to the player's focus core inventory, then darkens each slot whose focus item is
 * cooling down and prints the seconds left. A stats column left of the panel reads per-type core
 * counts from the container's combination. Through Config values it turns them into effect text,
 * damage and cooldown bonuses, plus a soul energy bonus from StageClientCache. Cooldowns are
 * refreshed from the container every fifth frame.
 */
package com.taldedor.goetygrae.focuscore.client;

import com.Polarice3.Goety.api.items.magic.IFocus;
import com.taldedor.goetygrae.Config;
import com.taldedor.goetygrae.StageClientCache;
import com.taldedor.goetygrae.focuscore.FocusCoreCombination;
import com.taldedor.goetygrae.focuscore.FocusCoreContainer;
import com.taldedor.goetygrae.focuscore.FocusCoreData;
import com.taldedor.goetygrae.focuscore.FocusCoreInventory;
import com.taldedor.goetygrae.focuscore.FocusCoreType;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class FocusCoreScreen extends AbstractContainerScreen<FocusCoreContainer> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("goetygrae", "textures/gui/focus_core.png");

    /**
     * Counts render calls, not ticks; renderCooldowns uses it to ask the container for fresh
     * cooldowns every fifth frame.
     */
    private int updateTimer = 0;
    private Button toggleButton;

    public FocusCoreScreen(FocusCoreContainer container, Inventory inv, Component title) {
        super(container, inv, title);
        this.f_97727_ = 166;  // 界面高度
    }

    @Override
    protected void m_7856_() {
        // After the base setup, the title x is recomputed to center the title: with a 176-pixel
        // panel and a 60-pixel title it becomes 58.
        super.m_7856_();

        // Center the title
        this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Render title with bright color
        Component brightTitle = Component.m_237113_("§e" + this.f_96539_.getString());
        // The §e code in the text turns the title yellow, overriding the white color argument.
        graphics.m_280614_(this.f_96547_, brightTitle, this.f_97728_, this.f_97729_, 0xFFFFFF, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040, false);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // The panel origin is centered in the window. The same formula is repeated in m_88315_ and
        // renderCooldowns, so a change here must be made there too, or the overlays drift off the
        // slots.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // Render slot backgrounds for focus core slots
        renderSlotBackgrounds(graphics, x, y);
    }

    private void renderSlotBackgrounds(GuiGraphics graphics, int guiLeft, int guiTop) {
        // Render backgrounds for focus core slots
        FocusCoreInventory inv = FocusCoreData.getInventory(this.f_97732_.player);
        // The slot row is centered on the panel with startX = guiLeft + (panel width − 18 ×
        // slotCount) / 2, so 9 slots are 162 pixels wide and start 7 pixels in on a 176-pixel
        // panel; with zero slots nothing is drawn.
        int slotCount = inv.getSlotCount();
        int totalWidth = slotCount * 18;
        int startX = guiLeft + (this.f_97726_ - totalWidth) / 2;
        int startY = guiTop + 35;

        for (int i = 0; i < slotCount; i++) {
            int slotX = startX + i * 18;
            // Draw slot background with border
            graphics.m_280509_(slotX, startY, slotX + 18, startY + 18, 0xFF444444);
            graphics.m_280637_(slotX, startY, 18, 18, 0xFF8B8B8B);
            graphics.m_280637_(slotX + 1, startY + 1, 16, 16, 0xFF333333);
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        // Cooldown overlays and the stats column are drawn after super so they land on top of the
        // slots and items.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);

        // Render cooldown overlays
        renderCooldowns(graphics, partialTick);

        // Render core combination info
        FocusCoreCombination combo = this.f_97732_.getCombination();
        // Combination and counts are fetched from the container on every frame rather than cached
        // here.
        Map<FocusCoreType, Integer> counts = combo.getCounts();

        // The panel origin is recomputed the same way here; the stats column then starts 210
        // pixels left of it and 10 below its top.
        int guiLeft = (this.f_96543_ - this.f_97726_) / 2;
        int guiTop = (this.f_96544_ - this.f_97727_) / 2;

        // Render same-type bonus and damage stats
        renderSameTypeBonus(graphics, counts, guiLeft - 210, guiTop + 10);
    }


    private void renderActivationHints(GuiGraphics graphics) {
        // Get current combination and counts
        FocusCoreCombination combo = this.f_97732_.getCombination();
        Map<FocusCoreType, Integer> counts = combo.getCounts();

        // Prepare hints
        List<Component> hints = new ArrayList<>();
        for (Map.Entry<FocusCoreType, Integer> entry : counts.entrySet()) {
            FocusCoreType type = entry.getKey();
            int count = entry.getValue();

            if (count >= 2) {
                // Determine effect description based on type and count
                String effectDesc = getEffectDescription(type, count);
                String cdReduction = count >= 4 ? "§d-60%CD" : "§b-40%CD";
                hints.add(Component.m_237113_("§a✔ " + getChineseName(type) + " " + effectDesc + " (" + cdReduction + ")"));
            }
        }

        // If no hints, show 未激活任何效果
        if (hints.isEmpty()) {
            hints.add(Component.m_237113_("§7未激活任何效果"));
        }

        int x = (this.f_96543_ - this.f_97726_) / 2 + 8;
        int y = (this.f_96544_ - this.f_97727_) / 2 + 5;
        int lineHeight = 9; // 8 pixels height + 1 pixel spacing

        for (int i = 0; i < hints.size(); i++) {
            graphics.m_280614_(this.f_96547_, hints.get(i), x, y + i * lineHeight, 0xFFFFFF, false);
        }
    }

    /**
     * Render cooldown overlays on core slots
     */
    private void renderCooldowns(GuiGraphics graphics, float partialTick) {
        // Update cooldowns periodically
        this.updateTimer++;
        // Throttled by frames, so the update rate follows the frame rate; at 60 frames per second
        // it runs 12 times a second.
        if (this.updateTimer % 5 == 0) {
            this.f_97732_.updateCooldowns();
        }

        // Render cooldown overlays on slots
        FocusCoreInventory inv = FocusCoreData.getInventory(this.f_97732_.player);
        int slotCount = inv.getSlotCount();
        int totalWidth = slotCount * 18;
        int startX = (this.f_96543_ - this.f_97726_) / 2 + (this.f_97726_ - totalWidth) / 2;
        int slotY = (this.f_96544_ - this.f_97727_) / 2 + 35;

        for (int i = 0; i < slotCount; i++) {
            ItemStack stack = inv.getStackInSlot(i);
            // Only non-empty slots holding an IFocus item are checked. The cooldown is looked up
            // by item, so two slots with the same item show the same value.
            if (!stack.m_41619_() && stack.m_41720_() instanceof IFocus) {
                int cooldownTicks = this.f_97732_.getCooldown(stack.m_41720_());
                if (cooldownTicks > 0) {
                    int slotX = startX + i * 18;
                    // Draw dark overlay
                    graphics.m_280509_(slotX, slotY, slotX + 18, slotY + 18, 0x88000000);
                    // Draw cooldown text
                    int seconds = cooldownTicks / 20;
                    // Integer division at 20 ticks per second: 45 ticks shows 2s, and anything
                    // from 1 to 19 ticks shows <1s.
                    String cooldownText = seconds > 0 ? seconds + "s" : "<1s";
                    int textWidth = this.f_96547_.m_92895_(cooldownText);
                    // The label is centered in the 18-pixel cell both ways.
                    int textX = slotX + (18 - textWidth) / 2;
                    int textY = slotY + (18 - this.f_96547_.f_92713_) / 2;
                    // Color based on remaining time
                    int color = cooldownTicks > 60 ? 0xFFFF0000 : (cooldownTicks > 20 ? 0xFFFFFF00 : 0xFF00FF00);
                    // Color follows the remaining ticks: above 60 is red, 21 to 60 is yellow and
                    // 20 or less is green, so 45 ticks shows yellow.
                    graphics.m_280056_(this.f_96547_, cooldownText, textX, textY, color, true);
                }
            }
        }
    }

    /**
     * Builds every line into one newline-joined string, then splits it and draws the lines. Types
     * with a count of zero add no lines; types at 2 or more count as activated and also get effect
     * and cooldown lines.
     */
    private void renderSameTypeBonus(GuiGraphics graphics, Map<FocusCoreType, Integer> counts,
                                     int x, int y) {
        // 统计数据
        int totalCores = 0;
        int activatedTypes = 0;
        StringBuilder bonusText = new StringBuilder();
        bonusText.append("§e━━━━━━━━━━━━━━\n");
        bonusText.append(Component.m_237115_("gui.goetygrae.focus_core.combo_stats").getString()).append("\n");
        
        // 获取玩家灵魂值用于计算灵魂加成
        int soulEnergy = StageClientCache.getSoulEnergy();

        // 显示每种核心类型的信息
        for (Map.Entry<FocusCoreType, Integer> entry : counts.entrySet()) {
            FocusCoreType type = entry.getKey();
            int count = entry.getValue();
            totalCores += count;

            if (count > 0) {
                String typeName = getChineseName(type);
                // Tiers: 4 or more cores is pink with four stars, 2 or 3 is green with two stars,
                // and 1 is gray with an empty star.
                String color = count >= 4 ? "§d" : (count >= 2 ? "§a" : "§7");
                String status = count >= 4 ? "★★★★" : (count >= 2 ? "★★" : "☆");

                bonusText.append(String.format("  %s%s: §f%d个 %s\n", color, typeName, count, status));

                if (count >= 2) {
                    activatedTypes++;
                    // 显示该类型的效果描述
                    String effectDesc = getEffectDescription(type, count);
                    bonusText.append(String.format("    §7└─ %s\n", effectDesc));
                }

                // 显示本类型核心数量加成的伤害百分比
                double perCoreBonus = Config.focusDamageBonusPerCore * 100.0;
                // The per-type bonus is count × per-core bonus; with focusDamageBonusPerCore at
                // 0.05, three cores show +15%.
                double typeDamageBonus = count * perCoreBonus;
                bonusText.append(String.format("    §7伤害加成: +%.0f%%\n", typeDamageBonus));

                // Show CD reduction
                if (count >= 2) {
                    // The 4-set value replaces the 2-set one rather than adding to it.
                    double cdReduction = count >= 4 ? Config.focusCDReduction4Set * 100.0 : Config.focusCDReduction2Set * 100.0;
                    bonusText.append(String.format("    §7冷却缩减: +%.0f%%\n", cdReduction));
                }
            }
        }

        bonusText.append("§e━━━━━━━━━━━━━━\n");
        bonusText.append(Component.m_237110_("gui.goetygrae.focus_core.total_stats", totalCores, activatedTypes).getString()).append("\n");

        // Show soul damage bonus
        double soulBonusTotal = soulEnergy * Config.soulDamageBonusPerPoint;
        // Unlike the percentages above, this value is not scaled by 100: 250 soul energy at 0.1
        // per point shows 25.
        bonusText.append(Component.m_237110_("gui.goetygrae.focus_core.soul_damage_bonus",
                String.format("%.0f", soulBonusTotal)).getString()).append("\n");

        // Split text by lines and draw each line
        String[] lines = bonusText.toString().split("\n");
        int lineHeight = this.f_96547_.f_92713_; // Font height

        // The split drops trailing empty strings, so the final newline adds no blank line; lines
        // are spaced one font height apart.
        for (int i = 0; i < lines.length; i++) {
            graphics.m_280056_(this.f_96547_, lines[i], x, y + i * lineHeight, 0xFFFFFF, false);
        }
    }

    /**
     * Get the toggle button text based on core system enabled state
     */
    private Component getToggleButtonText() {
        FocusCoreInventory inv = FocusCoreData.getInventory(this.f_97732_.player);
        boolean enabled = inv.isEnabled();

        return Component.m_237113_(enabled ? "§a启用" : "§c禁用");
    }

    /**
     * Keys follow the lowercased enum name, so VOID reads focus_core.type.void.
     */
    private String getChineseName(FocusCoreType type) {
        // 使用语言文件的翻译
        return Component.m_237115_("focus_core.type." + type.name().toLowerCase()).getString();
    }

    /**
     * Get effect description based on core type and count
     */
    private String getEffectDescription(FocusCoreType type, int count) {
        // Four or more cores pick the 4-set Config values; otherwise the 2-set ones are used.
        boolean isFour = count >= 4;

        switch (type) {
            case VOID -> {
                // Get void damage bonus percentage
                double voidMult = isFour ? Config.void4SetMultiplier : Config.void2SetMultiplier;
                // The cast truncates: a multiplier of 1.25 gives 25, and one of 1.157 gives 15.
                int voidPercent = (int)((voidMult - 1.0) * 100);
                return String.format("额外 %d%% 虚空伤害", voidPercent);
            }
            case NETHER -> {
                return isFour ?
                        String.format("+%.0f%% 血量上限，造成 %.0f%% 基础伤害加成", Config.netherHealthBonus * 100, Config.netherBonusDamage * 100) :
                        String.format("+%.0f%% 血量上限", Config.netherHealthBonus * 100);
            }
            case ABYSS -> {
                double abyssBase = isFour ? Config.abyss4SetMultiplierBase : Config.abyss2SetMultiplierBase;
                return String.format("造成目标 %.0f%% 额外伤害（基于生命比例）", abyssBase * 100);
            }
            case STORM -> {
                return isFour ?
                        String.format("落雷攻击，+%.0f%% 移动速度，急迫 %d 级", Config.stormSpeedBonus * 100, Config.stormHaste4SetLevel) :
                        String.format("+%.0f%% 移动速度，急迫 %d 级", Config.stormSpeedBonus * 100, Config.stormHaste2SetLevel);
            }
            case DOOM -> {
                double doomChance = isFour ? Config.doom4SetChance : Config.doom2SetChance;
                double doomReduce = isFour ? Config.doom4SetReducePercent : Config.doom2SetReducePercent;
                return String.format("%.0f%% 概率削减 %.0f%% 血量上限", doomChance * 100, doomReduce * 100);
            }
            case MAGIC -> {
                return isFour ?
                        String.format("%.0f%% 施法伤害，%.0f%% 灵魂消耗减免", (Config.magic4SetMultiplier - 1.0) * 100, Config.soulEnergyDamageConversion * 100) :
                        String.format("%.0f%% 灵魂消耗减免", Config.soulEnergyDamageConversion * 100);
            }
            case NECROMANCY -> {
                return isFour ?
                        String.format("%.0f%% 减伤，每秒恢复 %.1f 生命", (1.0 - Config.necromancyDefenseMultiplier) * 100, Config.necromancyHealAmount) :
                        String.format("%.0f%% 减伤", (1.0 - Config.necromancyDefenseMultiplier) * 100);
            }
            case FROST -> {
                // The 4-set text shows 100% vulnerability whenever frostVulnerabilityDuration is
                // positive, else 0%. The 2-set slowdown is level × 30, truncated, so level 2 shows
                // 60%.
                return isFour ?
                        String.format("%.0f%% 概率冻结，施加 %.0f%% 易伤", Config.frostFreezeChance * 100, Config.frostVulnerabilityDuration > 0 ? 100.0 : 0.0) :
                        String.format("减速约 %d%%", (int)(Config.frostSlowdownLevel * 0.3 * 100));
            }
            case DIVINATION -> {
                double dodge = isFour ? Config.divination4SetDodgeChance : Config.divination2SetDodgeChance;
                return String.format("%.0f%% 概率闪避攻击", dodge * 100);
            }
            case WILD -> {
                int radius = isFour ? Config.wild4SetRadius : Config.wild2SetRadius;
                return isFour ?
                        String.format("%d格内植物生长加速 %d 倍，不饥饿", radius, Config.wild4SetMultiplier) :
                        String.format("%d格内植物生长加速", radius);
            }
            case WIND -> {
                double windSpeed = isFour ? Config.wind4SetSpeedMultiplier : Config.wind2SetSpeedMultiplier;
                // Only the part above 1.0 is shown, so a multiplier of 1.5 reads +50%.
                return String.format("+%.0f%% 飞行速度", (windSpeed - 1.0) * 100);
            }
            case GEOMANCY -> {
                return "未实现";
            }
        }
        // Reached only by a type that none of the cases above returns for; the stats line then
        // shows an empty description.
        return "";
    }

}
