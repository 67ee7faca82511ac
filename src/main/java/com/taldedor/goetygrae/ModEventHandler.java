/*
 * Hooks Forge player and item events for the goetygrae soul-energy feature. Login, respawn,
 * dimension change and every tick of a server player end in syncPlayerData, which sends the energy
 * pair and the FocusCoreInventory tag to that player's client; login also grants a starting 100
 * energy and sends the two disabled flags. Clone carries the FocusCore entries and the flags in
 * persistent data over to the new player entity. Right-clicking either Goety totem moves energy
 * between the player's pool in SoulEnergyManager and the totem's Souls tag, injecting normally and
 * absorbing while sneaking, unless goetygrae_focus_disabled is set.
 */
package com.taldedor.goetygrae;

import com.taldedor.goetygrae.focuscore.FocusCoreData;
import com.taldedor.goetygrae.focuscore.network.SSyncFocusCoreInventoryPacket;
import com.taldedor.goetygrae.network.SSyncPlayerDataPacket;
import com.taldedor.goetygrae.network.StageDataPacket;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * This annotation registers on the Forge event bus by default, which is why every handler here is
 * static.
 */
@Mod.EventBusSubscriber(modid = "goetygrae")
public class ModEventHandler {
    
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack itemStack = event.getItemStack();
        
        // 检查是否是空的物品
        if (itemStack.m_41619_()) {
            return;
        }

        // 检查是否是图腾
        ResourceLocation itemLocation = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_());
        // An item with no registry key gets no hint lines.
        if (itemLocation == null) {
            return;
        }

        String itemId = itemLocation.toString();

        // 如果是图腾，添加提示文本
        if ("goety:totem_of_souls".equals(itemId) || "goety:totem_of_roots".equals(itemId)) {
            // The new lines are appended after any lines already in the tooltip.
            List<Component> tooltip = event.getToolTip();
            
            // 添加空行
            tooltip.add(Component.m_237113_(""));
            
            // 添加提示文本
            tooltip.add(Component.m_237113_("§a右键点击 §7- §f注入灵魂能量到图腾"));
            tooltip.add(Component.m_237113_("§a蹲下+右键 §7- §f从图腾吸取灵魂能量"));
        }
    }
    
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        
        // Login work is done only for server players, where the energy and flags live in
        // persistent data.
        if (player instanceof ServerPlayer) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            
            // 检查灵魂能量
            int currentEnergy = SoulEnergyManager.getTotalSoulEnergy(serverPlayer);
            
            // 如果新玩家（灵魂能量为0），设置初始能量
            if (currentEnergy == 0) {
                // The test is on the value, not on whether the key exists, so any player whose
                // pool is at 0 at login is raised to 100, not only a new one. setTotalSoulEnergy
                // does not clamp this to the stage max.
                SoulEnergyManager.setTotalSoulEnergy(serverPlayer, 100);
                currentEnergy = 100;
            }
            
            // 发送数据到客户端
            syncPlayerData(serverPlayer);
            
            // 同步禁用状态到客户端（确保快捷键等功能正常工作）
            syncDisabledState(serverPlayer);
            
            // 检查是否被禁用
            if (serverPlayer.getPersistentData().m_128471_("goetygrae_focus_disabled")) {
                // The warning is repeated on every login for as long as the focus flag stays set.
                serverPlayer.m_213846_(Component.m_237113_("§c你还未解锁该功能！"));
            }
        }
    }
    
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        
        // Respawn resends energy and inventory only; of the handlers here, only login sends the
        // disabled flags.
        if (player instanceof ServerPlayer) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            
            // 重生后同步数据到客户端
            syncPlayerData(serverPlayer);
        }
    }
    
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Everything in this handler reads from the original entity and writes to the clone under
        // the same keys.
        Player originalEntity = event.getOriginal();
        Player clonedEntity = event.getEntity();
        
        // 复制FocusCore槽位数据
        CompoundTag originalData = originalEntity.getPersistentData().m_128469_("FocusCoreInventory");
        if (!originalData.m_128456_()) {
            clonedEntity.getPersistentData().m_128365_("FocusCoreInventory", originalData.m_6426_());
        }
        
        // 复制FocusCore槽位上限（确保解锁状态保留）
        if (originalEntity.getPersistentData().m_128441_("goetygrae_focus_max_slots")) {
            // Each of the three keys below is copied only when the original holds it, so an absent
            // key stays absent on the clone instead of being written as 0 or false.
            int maxSlots = originalEntity.getPersistentData().m_128451_("goetygrae_focus_max_slots");
            clonedEntity.getPersistentData().m_128405_("goetygrae_focus_max_slots", maxSlots);
        }
        
        // 复制禁用状态
        if (originalEntity.getPersistentData().m_128441_("goetygrae_focus_disabled")) {
            boolean disabled = originalEntity.getPersistentData().m_128471_("goetygrae_focus_disabled");
            clonedEntity.getPersistentData().m_128379_("goetygrae_focus_disabled", disabled);
        }
        
        // 复制生物灵魂LVHUD禁用状态
        if (originalEntity.getPersistentData().m_128441_("goetygrae_soul_gui_disabled")) {
            boolean guiDisabled = originalEntity.getPersistentData().m_128471_("goetygrae_soul_gui_disabled");
            clonedEntity.getPersistentData().m_128379_("goetygrae_soul_gui_disabled", guiDisabled);
        }
        
    }
    
    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        Player player = event.getEntity();
        
        if (player instanceof ServerPlayer) {
            // A dimension change resends the same data as respawn and logs one info line per
            // change.
            ServerPlayer serverPlayer = (ServerPlayer) player;
            
            // 玩家切换维度时，同步数据到客户端
            syncPlayerData(serverPlayer);
            
            // 记录日志以便调试
            GoetyGraeMod.LOGGER.info("[GoetyGrae] Player {} changed dimension, synced FocusCore data", serverPlayer.m_7755_().getString());
        }
    }
    
    @SubscribeEvent
    public static void onPlayerTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof ServerPlayer) {
            // This event fires for every living entity each tick, so the type check limits the
            // work to server players.
            ServerPlayer player = (ServerPlayer) event.getEntity();
            
            // 每Config.soulEnergyRegenIntervalTicks tick自动恢复灵魂能量
            if (player.f_19797_ % Config.soulEnergyRegenIntervalTicks == 0) {
                int currentEnergy = SoulEnergyManager.getTotalSoulEnergy(player);
                // The cap is read from getMaxSoulEnergyForStage, the same source addSoulEnergy and
                // absorption use.
                int maxEnergy = SoulEnergyManager.getMaxSoulEnergyForStage(player);
                
                if (currentEnergy < maxEnergy) {
                    // Example: with 95 energy, a max of 100 and a regen amount of 10, min(105,
                    // 100) stores 100; at or above the max nothing is written.
                    int newEnergy = Math.min(currentEnergy + Config.soulEnergyRegenAmount, maxEnergy);
                    SoulEnergyManager.setTotalSoulEnergy(player, newEnergy);
                }
            }
            
            // 每tick同步一次数据
            syncPlayerData(player);
        }
    }
    
    /**
     * 处理右键点击物品事件
     * 用于实现图腾注入/吸取灵魂能量功能
     */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();
        ItemStack itemStack = event.getItemStack();
        InteractionHand hand = event.getHand();
        
        // 只在服务器端处理
        if (!(player instanceof ServerPlayer) || level.f_46443_) {
            return;
        }
        
        ServerPlayer serverPlayer = (ServerPlayer) player;
        
        // 检查"法术之源"是否被禁用
        if (player.getPersistentData().m_128471_("goetygrae_focus_disabled")) {
            // A disabled player's click is left uncanceled, so the item behaves as it would
            // without this handler.
            return; // 功能被禁用，直接返回
        }
        
        // 检查是否是图腾
        ResourceLocation itemLocation = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_());
        if (itemLocation == null) {
            return;
        }
        
        String itemId = itemLocation.toString();
        if (!("goety:totem_of_souls".equals(itemId) || "goety:totem_of_roots".equals(itemId))) {
            return;
        }
        
        // 检查是否在蹲下
        boolean isSneaking = player.m_6144_();
        
        // Either handler cancels the event only after energy has actually moved; rejections and
        // failures leave it uncanceled.
        if (isSneaking) {
            // 蹲下+右键 = 从图腾吸取灵魂能量
            handleTotemSoulAbsorption(serverPlayer, itemStack, hand, event);
        } else {
            // 右键 = 向图腾注入灵魂能量
            handleTotemSoulInjection(serverPlayer, itemStack, hand, event);
        }
    }
    
    /**
     * 同步玩家数据到客户端
     */
    private static void syncPlayerData(ServerPlayer serverPlayer) {
        // 发送数据到客户端
        int soulEnergy = SoulEnergyManager.getTotalSoulEnergy(serverPlayer);
        // The client is sent the same cap that regen and absorption enforce on the server.
        int maxSoulEnergy = SoulEnergyManager.getMaxSoulEnergyForStage(serverPlayer);
        
        // With no channel nothing is sent, and getInventory below is not called either.
        if (GoetyGraeMod.NETWORK_CHANNEL != null) {
            // 发送灵魂能量数据
            GoetyGraeMod.NETWORK_CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> serverPlayer),
                new StageDataPacket(soulEnergy, maxSoulEnergy)
            );
            
            // 发送FocusCore库存数据
            FocusCoreData.getInventory(serverPlayer); // 确保数据已初始化
            // The tag is read after getInventory, so the packet carries whatever that call has set
            // up under FocusCoreInventory.
            CompoundTag inventoryTag = serverPlayer.getPersistentData().m_128469_("FocusCoreInventory");
            GoetyGraeMod.NETWORK_CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> serverPlayer),
                new SSyncFocusCoreInventoryPacket(inventoryTag)
            );
        }
    }
    
    /**
     * 同步禁用状态到客户端
     * 用于确保玩家NBT数据在服务器和客户端之间同步
     */
    private static void syncDisabledState(ServerPlayer serverPlayer) {
        // Of the handlers here, only onPlayerLogin calls this.
        if (GoetyGraeMod.NETWORK_CHANNEL == null) {
            return;
        }
        
        // 创建包含禁用状态的NBT标签
        CompoundTag syncTag = new CompoundTag();
        
        // 同步生物灵魂LVHUD禁用状态
        boolean guiDisabled = serverPlayer.getPersistentData().m_128471_("goetygrae_soul_gui_disabled");
        // In the packet the flags are renamed soul_gui_disabled and focus_disabled, without the
        // goetygrae_ prefix used in persistent data.
        syncTag.m_128379_("soul_gui_disabled", guiDisabled);
        
        // 同步"法术之源"禁用状态
        boolean focusDisabled = serverPlayer.getPersistentData().m_128471_("goetygrae_focus_disabled");
        syncTag.m_128379_("focus_disabled", focusDisabled);
        
        // 发送同步包到客户端
        GoetyGraeMod.NETWORK_CHANNEL.send(
            PacketDistributor.PLAYER.with(() -> serverPlayer),
            new SSyncPlayerDataPacket(syncTag)
        );
        
        GoetyGraeMod.LOGGER.info("[GoetyGrae] Synced disabled state to player {}: soul_gui={}, focus_disabled={}", 
            serverPlayer.m_7755_().getString(), guiDisabled, focusDisabled);
    }
    
    /**
     * 处理图腾注入灵魂能量（右键点击）
     */
    private static void handleTotemSoulInjection(ServerPlayer player, ItemStack totemStack, InteractionHand hand, PlayerInteractEvent.RightClickItem event) {
        try {
            // 获取玩家当前灵魂能量
            int playerSoulEnergy = SoulEnergyManager.getTotalSoulEnergy(player);
            // An empty pool is rejected before the totem is touched, so an untagged totem stays
            // untagged in that case.
            if (playerSoulEnergy <= 0) {
                player.m_5661_(Component.m_237113_("§c你没有足够的灵魂能量来注入图腾！"), true);
                return;
            }
            
            // 获取图腾的灵魂数据
            int currentSouls = 0;
            int maxSouls = 0;
            // An untagged totem is given Souls 0 and the capacity from getMaxSoulsForTotem. A
            // tagged totem keeps its stored Max Souls, or takes that capacity when it has none.
            if (totemStack.m_41782_()) {
                currentSouls = totemStack.m_41783_().m_128451_("Souls");
                maxSouls = totemStack.m_41783_().m_128441_("Max Souls") ? totemStack.m_41783_().m_128451_("Max Souls") : getMaxSoulsForTotem(totemStack);
            } else {
                // 如果图腾没有NBT，初始化它
                totemStack.m_41784_().m_128405_("Souls", 0);
                totemStack.m_41784_().m_128405_("Max Souls", getMaxSoulsForTotem(totemStack));
                // The capacity is computed again rather than read back; it matches the value just
                // stored.
                maxSouls = getMaxSoulsForTotem(totemStack);
            }
            
            // 如果图腾已满，无法注入
            if (currentSouls >= maxSouls) {
                player.m_5661_(Component.m_237113_("§c这个图腾已经充满了灵魂能量！"), true);
                return;
            }
            
            // 计算可以注入的能量量
            int spaceAvailable = maxSouls - currentSouls;
            // Example: a player with 30 energy and a totem at 90 of 100 give 10 of space, so 10 go
            // in, leaving the player 20 and the totem 100; a player with 5 energy puts all 5 in.
            int amountToInject = Math.min(playerSoulEnergy, spaceAvailable);
            
            // 注入灵魂能量到图腾
            int newSouls = currentSouls + amountToInject;
            // For a stack that was untagged, both keys were written in the else branch above, so
            // Souls is simply overwritten with the new total here.
            totemStack.m_41783_().m_128405_("Souls", newSouls);
            
            // 从玩家灵魂能量系统中扣除
            SoulEnergyManager.setTotalSoulEnergy(player, playerSoulEnergy - amountToInject);
            
            // 播放音效和粒子效果
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0F, 1.0F);
            // The particle call needs a ServerLevel, while the sound above goes through the plain
            // level.
            if (player.m_9236_() instanceof ServerLevel) {
                ServerLevel serverLevel = (ServerLevel) player.m_9236_();
                serverLevel.m_8767_(ParticleTypes.f_123746_, 
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 
                    20, 0.5, 0.5, 0.5, 0.1);
            }
            
            // 显示消息
            player.m_5661_(Component.m_237113_("§a成功注入 §e" + amountToInject + " §a点灵魂能量到图腾中！"), true);
            // The second message carries the new total against the capacity, e.g. 100/100 after
            // the example above.
            player.m_5661_(Component.m_237113_("§7图腾当前灵魂：§e" + newSouls + "§7/§e" + maxSouls), false);
            
            // 取消事件
            event.setCanceled(true);
            
        } catch (Exception e) {
            // Any exception in the steps above ends up here; writes already made are not rolled
            // back and the event is not canceled.
            GoetyGraeMod.LOGGER.error("图腾注入灵魂能量失败", e);
            player.m_5661_(Component.m_237113_("§c注入失败，请查看日志！"), true);
        }
    }
    
    /**
     * 处理图腾吸取灵魂能量（蹲下+右键点击）
     */
    private static void handleTotemSoulAbsorption(ServerPlayer player, ItemStack totemStack, InteractionHand hand, PlayerInteractEvent.RightClickItem event) {
        try {
            // 获取图腾的灵魂数据
            int currentSouls = 0;
            int maxSouls = 0;
            // An untagged totem counts as empty and, unlike with injection, no tag is created for
            // it.
            if (!totemStack.m_41782_()) {
                player.m_5661_(Component.m_237113_("§c这个图腾中没有灵魂能量！"), true);
                return;
            }
            
            currentSouls = totemStack.m_41783_().m_128451_("Souls");
            // maxSouls is used only in the last message; absorption never checks the totem against
            // it.
            maxSouls = totemStack.m_41783_().m_128441_("Max Souls") ? totemStack.m_41783_().m_128451_("Max Souls") : getMaxSoulsForTotem(totemStack);
            
            // 如果图腾没有灵魂，无法吸取
            if (currentSouls <= 0) {
                player.m_5661_(Component.m_237113_("§c这个图腾中没有灵魂能量！"), true);
                return;
            }
            
            // 检查玩家灵魂能量槽是否有空间
            int playerSoulEnergy = SoulEnergyManager.getTotalSoulEnergy(player);
            int playerMaxEnergy = SoulEnergyManager.getMaxSoulEnergyForStage(player);
            // Room is the stage max minus current energy; if current is above the max the result
            // is negative and is rejected as full.
            int spaceAvailable = playerMaxEnergy - playerSoulEnergy;
            
            if (spaceAvailable <= 0) {
                player.m_5661_(Component.m_237113_("§c你的灵魂能量已满！"), true);
                return;
            }
            
            // 计算可以吸取的能量量
            int amountToAbsorb = Math.min(currentSouls, spaceAvailable);
            
            // 从图腾吸取灵魂能量到玩家
            int newPlayerEnergy = playerSoulEnergy + amountToAbsorb;
            int newTotemSouls = currentSouls - amountToAbsorb;
            
            // 更新玩家灵魂能量
            SoulEnergyManager.setTotalSoulEnergy(player, newPlayerEnergy);
            
            // 更新图腾灵魂数据
            totemStack.m_41783_().m_128405_("Souls", newTotemSouls);
            
            // 播放粒子效果
            if (player.m_9236_() instanceof ServerLevel) {
                ServerLevel serverLevel = (ServerLevel) player.m_9236_();
                serverLevel.m_8767_(ParticleTypes.f_123809_, 
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 
                    25, 0.5, 0.5, 0.5, 0.1);
            }
            
            // 显示消息
            player.m_5661_(Component.m_237113_("§a成功从图腾吸收 §e" + amountToAbsorb + " §a点灵魂能量！"), true);
            player.m_5661_(Component.m_237113_("§7当前灵魂能量：§e" + newPlayerEnergy + "§7/§e" + playerMaxEnergy), false);
            player.m_5661_(Component.m_237113_("§7图腾剩余灵魂：§e" + newTotemSouls + "§7/§e" + maxSouls), false);
            
            // 取消事件
            event.setCanceled(true);
            
        } catch (Exception e) {
            // As with injection, writes made before a failure stay in place and the event is not
            // canceled.
            GoetyGraeMod.LOGGER.error("图腾吸取灵魂能量失败", e);
            player.m_5661_(Component.m_237113_("§c吸取失败，请查看日志！"), true);
        }
    }
    
    /**
     * 获取图腾的最大灵魂容量
     * 不同类型的图腾有不同的容量
     */
    private static int getMaxSoulsForTotem(ItemStack totemStack) {
        // This is used only when a totem has no stored Max Souls; once stored, that value governs.
        // Unregistered or unlisted items fall back to 100.
        ResourceLocation itemLocation = ForgeRegistries.ITEMS.getKey(totemStack.m_41720_());
        if (itemLocation == null) {
            return 100; // 默认值
        }
        
        String itemId = itemLocation.toString();
        if ("goety:totem_of_souls".equals(itemId)) {
            return 100; // 灵魂图腾默认容量
        } else if ("goety:totem_of_roots".equals(itemId)) {
            // The roots totem holds only 5, so an injection into a fresh one moves at most 5
            // energy.
            return 5; // 根图腾默认容量
        }
        
        return 100; // 默认值
    }
}
