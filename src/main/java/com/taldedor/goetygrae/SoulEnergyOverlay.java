/*
 * Draws the soul energy HUD on the client after the game GUI renders. It shows a background strip,
 * a fill bar scaled by soul/max, the soul number above it, a grid of focus item icons from the
 * player's focus core inventory, and on top the bracketed focus name with any cooldown. All values
 * come from StageClientCache, but the cooldown is first copied into clientCooldownTicks on each
 * client tick and the render handler reads that copy. Every element is centred on the 128-pixel
 * background width and placed upward from one anchor y, so the name line depends on
 * slotsTotalHeight from the icon pass.
 */
package com.taldedor.goetygrae;

import com.Polarice3.Goety.api.items.magic.IFocus;
import com.taldedor.goetygrae.focuscore.FocusCoreData;
import com.taldedor.goetygrae.focuscore.FocusCoreInventory;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "goetygrae", value = Dist.CLIENT)
public class SoulEnergyOverlay {
    
    private static final ResourceLocation SOUL_ENERGY_TEXTURE = 
            ResourceLocation.m_135820_("goety:textures/gui/soul_energy.png");
    
    private static final ResourceLocation SOUL_ENERGY_BAR = 
            ResourceLocation.m_135820_("goety:textures/gui/soul_energy_bar.png");
    
    private static final int BAR_WIDTH = 117;
    private static final int TEXTURE_WIDTH = 128;
    
    // 客户端显示用的焦点冷却时间（每tick从缓存中同步）
    private static int clientCooldownTicks = 0;
    
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase copies the value, so it refreshes once per client tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // 从客户端缓存更新
        clientCooldownTicks = StageClientCache.getActiveFocusCooldown();
    }
    
    /**
     * LOWEST priority runs this handler after other listeners of the same post-GUI event, so the
     * overlay is drawn over what they draw.
     */
    @SuppressWarnings("deprecation")
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            return;
        }
        
        // 检查是否禁用了灵魂GUI
        if (mc.f_91074_.getPersistentData().m_128471_("goetygrae_soul_gui_disabled")) {
            return;
        }
        
        // 获取灵魂能量数据
        int soul = StageClientCache.getSoulEnergy();
        // A max of zero or less returns below before anything is drawn, which also keeps the fill
        // ratio from dividing by zero.
        int max = StageClientCache.getMaxSoulEnergy();
        
        // 如果 max 不大于 0，不渲染
        if (max <= 0) {
            return;
        }
        
        // 计算UI位置
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();
        // x starts at screen centre and moves left by the configured horizontal offset, the 128
        // background width and 630 more; y starts at the bottom edge plus the configured vertical
        // offset and 35, and every element is drawn at some offset above it.
        int x = screenWidth / 2 - Config.soulGuiHorizontal - TEXTURE_WIDTH - 630;
        int y = screenHeight + Config.soulGuiVertical + 35;
        
        // Blending stays on for the background, bar and text and is switched off at the end. The
        // bar width is 117 * soul / max, so 50 of 200 gives 29 pixels, and soul above max is
        // clamped to the full 117.
        RenderSystem.enableBlend();
        
        // 绘制背景纹理
        event.getGuiGraphics().m_280163_(SOUL_ENERGY_TEXTURE, x, y - 9, 0, 9, TEXTURE_WIDTH, 9, TEXTURE_WIDTH, 90);
        
        // 根据灵魂能量值计算填充条长度
        int filled = (int) (BAR_WIDTH * ((float) soul / (float) max));
        // 确保填充长度不超过最大宽度
        filled = Math.min(filled, BAR_WIDTH);
        
        // 绘制随灵魂能量值变化的填充条
        event.getGuiGraphics().m_280163_(SOUL_ENERGY_BAR, x + 9, y - 7, 0, 0, filled, 5, 234, 5);
        
        // 在正上方渲染灵魂能量值（居中）
        String soulText = String.valueOf(soul);
        // The number is centred on the 128-pixel width, so a 20-pixel string starts at x + 54, 18
        // pixels above the anchor.
        int textWidth = mc.f_91062_.m_92895_(soulText);
        int textX = x + (TEXTURE_WIDTH - textWidth) / 2;
        int textY = y - 18;
        event.getGuiGraphics().m_280488_(mc.f_91062_, soulText, textX, textY, 0xFFFFFF);
        
        // 渲染焦点槽物品图标（在灵魂能量文字上方，只渲染有焦点物品的槽）
        int activeSlot = StageClientCache.getActiveSlot();
        FocusCoreInventory inv = FocusCoreData.getInventory(mc.f_91074_);
        int slotCount = inv.getSlotCount();
        
        // 槽位渲染的Y坐标和高度
        int iconY = y - 24;
        // Stays 0 when no slot holds a focus, so the name line drops to just above the icon
        // baseline.
        int slotsTotalHeight = 0; // 槽位所占用的总高度
        
        if (slotCount > 0) {
            // 图标大小和间距
            int ICON_SIZE = 16;
            int ICON_SPACING = 2;
            int MAX_PER_ROW = 4; // 每行最多4个
            
            // 计算需要渲染的槽位数量（有焦点物品的）
            int focusSlotCount = 0;
            // The first pass only counts focus stacks, so row count and widths are known before
            // the second pass places icons in slot order.
            for (int i = 0; i < slotCount; i++) {
                ItemStack stack = inv.getStackInSlot(i);
                if (!stack.m_41619_() && stack.m_41720_() instanceof IFocus) {
                    focusSlotCount++;
                }
            }
            
            if (focusSlotCount > 0) {
                // 计算所需的行数
                int rows = (int) Math.ceil(focusSlotCount / (double) MAX_PER_ROW);
                // Six focus items give ceil(6/4) = 2 rows and a height of 2*16 + 2 = 34.
                slotsTotalHeight = rows * ICON_SIZE + (rows - 1) * ICON_SPACING;
                
                // 槽位渲染的Y坐标
                iconY = y - 24;
                
                // 计算居中对齐的起始X坐标
                int totalWidth = Math.min(focusSlotCount, MAX_PER_ROW) * ICON_SIZE + (Math.min(focusSlotCount, MAX_PER_ROW) - 1) * ICON_SPACING;
                // totalWidth is the widest row, at most 4 icons: 4*16 + 3*2 = 70, so startX is x +
                // 29.
                int startX = x + (TEXTURE_WIDTH - totalWidth) / 2;
                
                // 按顺序渲染槽位
                int focusSlotIndex = 0;
                for (int i = 0; i < slotCount; i++) {
            ItemStack stack = inv.getStackInSlot(i);
            if (!stack.m_41619_() && stack.m_41720_() instanceof IFocus) {
                // 计算当前槽位的位置（按顺序排列，每行最多4个，自下而上）
                int row = focusSlotIndex / MAX_PER_ROW;
                int col = focusSlotIndex % MAX_PER_ROW;
                
                // 计算当前行实际显示的图标数量和宽度
                int itemsInThisRow = Math.min(MAX_PER_ROW, focusSlotCount - row * MAX_PER_ROW);
                // With six items the second row holds 2, is 2*18 - 2 = 34 wide, and is shifted (70
                // - 34)/2 = 18 right to sit centred under the first row.
                int currentRowWidth = itemsInThisRow * (ICON_SIZE + ICON_SPACING) - ICON_SPACING;
                
                // 当前行在最宽行内居中的起始X坐标
                int currentRowStartX = startX + (totalWidth - currentRowWidth) / 2;
                
                int itemX = currentRowStartX + col * (ICON_SIZE + ICON_SPACING);
                // Rows stack upward from iconY: row 0 sits at iconY - 16, row 1 at iconY - 34.
                int itemY = iconY - (row + 1) * ICON_SIZE - row * ICON_SPACING;
                
                // 渲染槽位背景
                event.getGuiGraphics().m_280509_(itemX, itemY, itemX + ICON_SIZE, itemY + ICON_SIZE, 0xFF444444); // 深灰底色
                event.getGuiGraphics().m_280637_(itemX, itemY, ICON_SIZE, ICON_SIZE, 0xFF8B8B8B); // 浅灰外框
                event.getGuiGraphics().m_280637_(itemX + 1, itemY + 1, ICON_SIZE - 2, ICON_SIZE - 2, 0xFF333333); // 内框
                
                // 渲染焦点物品图标（激活的槽位不透明，其余槽位0.2透明度）
                float alpha = (i == activeSlot) ? 1.0f : 0.2f;
                
                // 设置着色器颜色以控制透明度
                RenderSystem.enableBlend();
                // The raw slot index i, not the focus index, is compared with the cached active
                // slot, so the active focus is opaque and the rest are faint.
                RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alpha);
                event.getGuiGraphics().m_280203_(stack, itemX, itemY);
                event.getGuiGraphics().m_280370_(mc.f_91062_, stack, itemX, itemY);
                // Colour is reset to opaque white right after this icon, so the following icons
                // and the text are not drawn faded.
                RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
                RenderSystem.disableBlend();
                        
                        focusSlotIndex++;
                    }
                }
                    }
            }
        
        // 在槽位图标上方渲染焦点物品名字和冷却状态
        String focusNameStr = StageClientCache.getActiveFocusName();
        // A null or empty cached name falls back to a placeholder, so the brackets are never
        // empty.
        if (focusNameStr == null || focusNameStr.isEmpty()) {
            focusNameStr = "无";
        }
        
        int cooldownTicks = clientCooldownTicks;
        String displayText;
        if (cooldownTicks > 0) {
            // 将tick转换为秒（1秒=20tick）
            int cooldownSeconds = cooldownTicks / 20;
            // 47 ticks give 2 seconds and 7/2 = 3 tenths, shown as 2.3s; 40 ticks give 0 tenths
            // and the decimal is dropped, shown as 2s.
            int cooldownTenths = (cooldownTicks % 20) / 2;
            // 格式：秒.十分之一秒
            String cooldownStr;
            if (cooldownTenths > 0) {
                cooldownStr = " §c" + cooldownSeconds + "." + cooldownTenths + "s";
            } else {
                cooldownStr = " §c" + cooldownSeconds + "s";
            }
            // [焦点]灰色 + 冷却秒数红色
            displayText = "§7[" + focusNameStr + "]" + cooldownStr;
        } else {
            // [焦点]灰色
            displayText = "§7[" + focusNameStr + "]";
        }
        
        int focusNameWidth = mc.f_91062_.m_92895_(displayText);
        int focusNameX = x + (TEXTURE_WIDTH - focusNameWidth) / 2;
        // 焦点名字的Y坐标（在槽位上方）
        int focusNameY = y - 24 - slotsTotalHeight - 10; // 10是焦点名字与槽位之间的间距
        // The name sits 10 pixels above the icon block: with no icons it is at y - 34, with two
        // rows at y - 68.
        event.getGuiGraphics().m_280488_(mc.f_91062_, displayText, focusNameX, focusNameY, 0xFFFFFF);
        
        // 恢复渲染状态
        RenderSystem.disableBlend();
    }
}
