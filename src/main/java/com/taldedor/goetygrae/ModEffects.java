/*
 * Holds the mod's deferred MobEffect register and its two effects, which reach the game only after
 * register attaches MOB_EFFECTS to the mod bus.
 */
package com.taldedor.goetygrae;

import com.taldedor.goetygrae.focuscore.effect.VoidWoundEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    // 药水效果注册表
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "goetygrae");

    // 魂击：仅作为状态图标，伤害由 SoulStrikeHandler 处理
    public static final RegistryObject<MobEffect> SOUL_STRIKE = MOB_EFFECTS.register("soul_strike",
            () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x7B3FC4) {});

    // 虚空创伤：每秒造成最大生命值 1% 的虚空伤害
    public static final RegistryObject<MobEffect> VOID_WOUND = MOB_EFFECTS.register("void_wound",
            () -> new VoidWoundEffect(MobEffectCategory.HARMFUL, 0x1B0A2E));

    /**
     * Must run during mod construction, before registry events fire; GoetyGraeMod calls it from
     * its constructor.
     */
    public static void register(IEventBus modEventBus) {
        MOB_EFFECTS.register(modEventBus);
    }
}
