/*
 * Registers three operator commands, and each one edits values in a target player's persistent
 * data and then reports to both the sender and that player. focuscoreslots writes the slot count
 * under two keys: inside the nested inventory compound and as a top-level key. It then sends that
 * compound to the client. focuscore toggle flips a boolean and sends no packet. soulgui toggle
 * flips a different boolean and sends a one-field sync tag. Client sync happens only when the
 * target is a ServerPlayer, and register must be given the dispatcher before any of these commands
 * can run.
 */
package com.taldedor.goetygrae.commands;

import com.taldedor.goetygrae.GoetyGraeMod;
import com.taldedor.goetygrae.focuscore.network.SSyncFocusCoreInventoryPacket;
import com.taldedor.goetygrae.network.SSyncPlayerDataPacket;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

/**
 * 命令注册和处理类
 */
public class FocusCoreSlotsCommand {

    /**
     * 注册命令
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The slots argument is bounded to 1..8 by IntegerArgumentType.integer(1, 8), so Brigadier
        // rejects a value such as 9 during parsing, before setSlots runs. Each executes lambda
        // returns its handler's int as the command result.
        dispatcher.register(Commands.m_82127_("focuscoreslots")
                .requires(source -> source.m_6761_(2))  // 需要OP权限等级2或更高
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("slots", IntegerArgumentType.integer(1, 8))
                                .executes(context -> setSlots(
                                        context,
                                        EntityArgument.m_91474_(context, "target"),
                                        IntegerArgumentType.getInteger(context, "slots")
                                ))))
        );
        
        // 添加聚晶核心功能切换命令
        dispatcher.register(Commands.m_82127_("focuscore")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("toggle")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> toggleFocusCore(
                                        context,
                                        EntityArgument.m_91474_(context, "target")
                                ))))
        );
        
        // 添加灵魂能量条显示切换命令
        dispatcher.register(Commands.m_82127_("soulgui")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("toggle")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> toggleSoulGui(
                                        context,
                                        EntityArgument.m_91474_(context, "target")
                                ))))
        );
    }

    /**
     * 设置玩家聚晶槽位数量
     */
    private static int setSlots(CommandContext<CommandSourceStack> context, Player target, int slots) {
        // Repeats the parser's 1..8 bound, so a direct call with 0 or 9 reports an error and
        // leaves the persistent data unchanged.
        if (slots < 1 || slots > 8) {
            context.getSource().m_81352_(Component.m_237113_("§c槽位数量必须在1-8之间！"));
            // A result of 0 tells the dispatcher that nothing succeeded.
            return 0;
        }
        
        // 获取玩家的聚晶核心库存数据
        CompoundTag inventoryTag = target.getPersistentData().m_128469_("FocusCoreInventory");
        
        // 设置槽位数量
        inventoryTag.m_128405_("MaxSlots", slots);
        
        // 保存回玩家数据
        target.getPersistentData().m_128365_("FocusCoreInventory", inventoryTag);
        
        // 同时保存到单独的槽位数键
        target.getPersistentData().m_128405_("goetygrae_focus_max_slots", slots);
        
        // 同步到客户端
        if (target instanceof ServerPlayer serverPlayer) {
            // The packet carries the whole inventory compound, including the new MaxSlots, and
            // goes only to the target player. If the target is not a ServerPlayer, the data is
            // saved but nothing is synced.
            GoetyGraeMod.NETWORK_CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> serverPlayer),
                new SSyncFocusCoreInventoryPacket(inventoryTag)
            );
        }
        
        // 发送成功消息
        context.getSource().m_288197_(() -> Component.m_237113_("§a已设置 §e" + target.m_7755_().getString() + " §a的聚晶最大槽位数为: §b" + slots), true);
        
        // 通知目标玩家
        target.m_213846_(Component.m_237113_("§a[GoetyGrae] §f你的聚晶槽位数已被管理员设置为: §b" + slots));
        target.m_213846_(Component.m_237113_("§e请重新打开聚晶界面以应用更改！"));
        
        // Returns 1 after the two data writes and both messages, which marks one successful run.
        return 1;
    }

    /**
     * 切换玩家的聚晶核心功能启用状态
     */
    private static int toggleFocusCore(CommandContext<CommandSourceStack> context, Player target) {
        // 获取当前状态
        boolean isDisabled = target.getPersistentData().m_128471_("goetygrae_focus_disabled");
        // A stored value of true means disabled, so inverting it switches the feature. For
        // example, if the flag was false, newState becomes true, the feature turns off, and the
        // messages show the off text.
        boolean newState = !isDisabled;
        
        // 更新状态
        target.getPersistentData().m_128379_("goetygrae_focus_disabled", newState);
        
        // 发送消息
        String statusText = newState ? "§c关闭" : "§a开启";
        // The message is built once as an effectively final local so the feedback lambda below can
        // capture it.
        String message = "§a已" + statusText + " §e" + target.m_7755_().getString() + " §a的聚晶核心功能";
        
        context.getSource().m_288197_(() -> Component.m_237113_(message), true);
        target.m_213846_(Component.m_237113_("§a[GoetyGrae] §f管理员已" + statusText + "你的聚晶核心功能"));
        
        // This handler only changes server-side persistent data; unlike the other two, it sends no
        // network packet.
        return 1;
    }

    /**
     * 切换玩家的灵魂能量条显示状态
     */
    private static int toggleSoulGui(CommandContext<CommandSourceStack> context, Player target) {
        // 获取当前状态
        boolean isHidden = target.getPersistentData().m_128471_("goetygrae_soul_gui_disabled");
        // Here true means hidden. Inverting a false flag hides the soul bar, and the messages show
        // the hidden text.
        boolean newState = !isHidden;
        
        // 更新状态
        target.getPersistentData().m_128379_("goetygrae_soul_gui_disabled", newState);
        
        // 发送消息
        String statusText = newState ? "§c隐藏" : "§a显示";
        String message = "§a已设置 §e" + target.m_7755_().getString() + " §a的灵魂能量条为: " + statusText;
        
        context.getSource().m_288197_(() -> Component.m_237113_(message), true);
        target.m_213846_(Component.m_237113_("§a[GoetyGrae] §f管理员已设置你的灵魂能量条为: " + statusText));
        
        // 同步到客户端
        if (target instanceof ServerPlayer serverPlayer) {
            // 创建同步包
            CompoundTag syncTag = new CompoundTag();
            // The client tag uses the key soul_gui_disabled, not the server-side key
            // goetygrae_soul_gui_disabled, and it holds only this one field.
            syncTag.m_128379_("soul_gui_disabled", newState);
            
            // 发送同步数据包
            GoetyGraeMod.NETWORK_CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> serverPlayer),
                new SSyncPlayerDataPacket(syncTag)
            );
        }
        
        // Always returns 1, because this toggle has no failure branch.
        return 1;
    }
}
