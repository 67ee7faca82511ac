/*
 * Declares the mod's COMMON options on one ForgeConfigSpec.Builder and mirrors their values into
 * public static fields. Static initialisers run top to bottom, so each define call adds its option
 * to BUILDER before SPEC is built from it. GoetyGraeMod registers SPEC, and every ModConfigEvent
 * on the mod bus, whether a load or a reload, makes onLoad copy the current values into the
 * mirrors. Code elsewhere reads the mirrors, which hold Java zero until the first event fires.
 * SOUL_ENERGY_MAX is the one option without a mirror and is exposed as its IntValue.
 */
package com.taldedor.goetygrae;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

// 模组配置（COMMON），加载与重载时复制到静态字段
@Mod.EventBusSubscriber(modid = "goetygrae", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Must stay above every option field: the option initialisers call it, and a builder declared
     * further down would still be null when they run.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // ==================== 灵魂能量 ====================
    public static final ForgeConfigSpec.IntValue SOUL_ENERGY_MAX = BUILDER
            .comment("灵魂能量上限").defineInRange("soulEnergyMax", 100, 1, 1000000);
    /**
     * The interval must be at least 1 tick and at most 72000, while the amount may be 0; the spec
     * enforces these bounds when it loads.
     */
    private static final ForgeConfigSpec.IntValue REGEN_INTERVAL = i("soulEnergyRegenIntervalTicks", 20, 1, 72000);
    private static final ForgeConfigSpec.IntValue REGEN_AMOUNT = i("soulEnergyRegenAmount", 5, 0, 1000000);
    private static final ForgeConfigSpec.DoubleValue SOUL_DAMAGE_BONUS = d("soulDamageBonusPerPoint", 0.1);
    private static final ForgeConfigSpec.DoubleValue SOUL_DAMAGE_CONVERSION = d("soulEnergyDamageConversion", 0.2);
    /**
     * The GUI offsets may be negative, from −4096 to 4096; the vertical offset defaults to −60.
     */
    private static final ForgeConfigSpec.IntValue GUI_HORIZONTAL = i("soulGuiHorizontal", 0, -4096, 4096);
    private static final ForgeConfigSpec.IntValue GUI_VERTICAL = i("soulGuiVertical", -60, -4096, 4096);

    // ==================== 聚晶核心 ====================
    private static final ForgeConfigSpec.DoubleValue DAMAGE_PER_CORE = BUILDER
            .comment("每个聚晶核心的伤害加成").defineInRange("focusDamageBonusPerCore", 0.05, 0.0, 100.0);
    private static final ForgeConfigSpec.DoubleValue CD_2_SET = d("focusCDReduction2Set", 0.4);
    private static final ForgeConfigSpec.DoubleValue CD_4_SET = d("focusCDReduction4Set", 0.6);
    private static final ForgeConfigSpec.DoubleValue VOID_2 = d("void2SetMultiplier", 1.25);
    private static final ForgeConfigSpec.DoubleValue VOID_4 = d("void4SetMultiplier", 1.5);
    private static final ForgeConfigSpec.DoubleValue NETHER_HEALTH = d("netherHealthBonus", 0.2);
    private static final ForgeConfigSpec.DoubleValue NETHER_DAMAGE = d("netherBonusDamage", 0.3);
    private static final ForgeConfigSpec.DoubleValue ABYSS_2 = d("abyss2SetMultiplierBase", 0.1);
    private static final ForgeConfigSpec.DoubleValue ABYSS_4 = d("abyss4SetMultiplierBase", 0.2);
    private static final ForgeConfigSpec.DoubleValue STORM_SPEED = d("stormSpeedBonus", 0.2);
    /**
     * Level options accept 0 to 255.
     */
    private static final ForgeConfigSpec.IntValue STORM_HASTE_2 = i("stormHaste2SetLevel", 1, 0, 255);
    private static final ForgeConfigSpec.IntValue STORM_HASTE_4 = i("stormHaste4SetLevel", 2, 0, 255);
    private static final ForgeConfigSpec.DoubleValue DOOM_2_CHANCE = d("doom2SetChance", 0.1);
    private static final ForgeConfigSpec.DoubleValue DOOM_2_REDUCE = d("doom2SetReducePercent", 0.05);
    private static final ForgeConfigSpec.DoubleValue DOOM_4_CHANCE = d("doom4SetChance", 0.2);
    private static final ForgeConfigSpec.DoubleValue DOOM_4_REDUCE = d("doom4SetReducePercent", 0.1);
    private static final ForgeConfigSpec.DoubleValue MAGIC_4 = d("magic4SetMultiplier", 1.3);
    private static final ForgeConfigSpec.DoubleValue NECRO_DEFENSE = d("necromancyDefenseMultiplier", 0.8);
    private static final ForgeConfigSpec.DoubleValue NECRO_HEAL = d("necromancyHealAmount", 1.0);
    private static final ForgeConfigSpec.DoubleValue FROST_FREEZE = d("frostFreezeChance", 0.15);
    private static final ForgeConfigSpec.IntValue FROST_SLOW = i("frostSlowdownLevel", 1, 0, 255);
    private static final ForgeConfigSpec.IntValue FROST_VULNERABILITY = i("frostVulnerabilityDuration", 100, 0, 72000);
    private static final ForgeConfigSpec.DoubleValue DIVINATION_2 = d("divination2SetDodgeChance", 0.1);
    private static final ForgeConfigSpec.DoubleValue DIVINATION_4 = d("divination4SetDodgeChance", 0.2);
    private static final ForgeConfigSpec.IntValue WILD_2_RADIUS = i("wild2SetRadius", 8, 0, 64);
    private static final ForgeConfigSpec.IntValue WILD_4_RADIUS = i("wild4SetRadius", 16, 0, 64);
    /**
     * Unlike the other multipliers this one is an int, and it is at least 1.
     */
    private static final ForgeConfigSpec.IntValue WILD_4_MULTIPLIER = i("wild4SetMultiplier", 2, 1, 100);
    private static final ForgeConfigSpec.DoubleValue WIND_2 = d("wind2SetSpeedMultiplier", 1.2);
    private static final ForgeConfigSpec.DoubleValue WIND_4 = d("wind4SetSpeedMultiplier", 1.5);

    /**
     * Built after the last define, so every option above belongs to the spec; an option defined
     * below this line would be left out.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * Mirrors filled by onLoad. Each one needs a matching line there, or it stays 0.
     */
    public static int soulEnergyRegenIntervalTicks, soulEnergyRegenAmount, soulGuiHorizontal, soulGuiVertical;
    public static double soulDamageBonusPerPoint, soulEnergyDamageConversion;
    public static double focusDamageBonusPerCore, focusCDReduction2Set, focusCDReduction4Set;
    public static double void2SetMultiplier, void4SetMultiplier, netherHealthBonus, netherBonusDamage;
    public static double abyss2SetMultiplierBase, abyss4SetMultiplierBase, stormSpeedBonus;
    public static int stormHaste2SetLevel, stormHaste4SetLevel;
    public static double doom2SetChance, doom2SetReducePercent, doom4SetChance, doom4SetReducePercent;
    public static double magic4SetMultiplier, necromancyDefenseMultiplier, necromancyHealAmount, frostFreezeChance;
    public static int frostSlowdownLevel, frostVulnerabilityDuration;
    public static double divination2SetDodgeChance, divination4SetDodgeChance;
    public static int wild2SetRadius, wild4SetRadius, wild4SetMultiplier;
    public static double wind2SetSpeedMultiplier, wind4SetSpeedMultiplier;

    /**
     * Int option with an explicit default and explicit bounds.
     */
    private static ForgeConfigSpec.IntValue i(String name, int def, int min, int max) {
        return BUILDER.defineInRange(name, def, min, max);
    }

    /**
     * Every double option created here is bounded to 0.0 to 100.0, which accepts fractions such as
     * 0.1 and multipliers such as 1.5 alike.
     */
    private static ForgeConfigSpec.DoubleValue d(String name, double def) {
        return BUILDER.defineInRange(name, def, 0.0, 100.0);
    }

    /**
     * ModConfigEvent is the parent of Forge's loading and reloading events, so this one handler
     * serves both. It is static because the annotation registers the class itself on the MOD bus.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        soulEnergyRegenIntervalTicks = REGEN_INTERVAL.get();
        soulEnergyRegenAmount = REGEN_AMOUNT.get();
        soulDamageBonusPerPoint = SOUL_DAMAGE_BONUS.get();
        soulEnergyDamageConversion = SOUL_DAMAGE_CONVERSION.get();
        soulGuiHorizontal = GUI_HORIZONTAL.get();
        soulGuiVertical = GUI_VERTICAL.get();
        focusDamageBonusPerCore = DAMAGE_PER_CORE.get();
        focusCDReduction2Set = CD_2_SET.get();
        focusCDReduction4Set = CD_4_SET.get();
        void2SetMultiplier = VOID_2.get();
        void4SetMultiplier = VOID_4.get();
        netherHealthBonus = NETHER_HEALTH.get();
        netherBonusDamage = NETHER_DAMAGE.get();
        abyss2SetMultiplierBase = ABYSS_2.get();
        abyss4SetMultiplierBase = ABYSS_4.get();
        stormSpeedBonus = STORM_SPEED.get();
        stormHaste2SetLevel = STORM_HASTE_2.get();
        stormHaste4SetLevel = STORM_HASTE_4.get();
        doom2SetChance = DOOM_2_CHANCE.get();
        doom2SetReducePercent = DOOM_2_REDUCE.get();
        doom4SetChance = DOOM_4_CHANCE.get();
        doom4SetReducePercent = DOOM_4_REDUCE.get();
        magic4SetMultiplier = MAGIC_4.get();
        necromancyDefenseMultiplier = NECRO_DEFENSE.get();
        necromancyHealAmount = NECRO_HEAL.get();
        frostFreezeChance = FROST_FREEZE.get();
        frostSlowdownLevel = FROST_SLOW.get();
        frostVulnerabilityDuration = FROST_VULNERABILITY.get();
        divination2SetDodgeChance = DIVINATION_2.get();
        divination4SetDodgeChance = DIVINATION_4.get();
        wild2SetRadius = WILD_2_RADIUS.get();
        wild4SetRadius = WILD_4_RADIUS.get();
        wild4SetMultiplier = WILD_4_MULTIPLIER.get();
        wind2SetSpeedMultiplier = WIND_2.get();
        wind4SetSpeedMultiplier = WIND_4.get();
    }
}
