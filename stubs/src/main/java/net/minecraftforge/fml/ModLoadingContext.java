// Stand-in for Forge's ModLoadingContext: the mod being loaded; config registration.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    String modId;

    public static ModLoadingContext get() { return INSTANCE; }
    public String getActiveNamespace() { return modId; }
    /**
     * Ignores type; Forge's ModConfig records it.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { ModLoader.CONFIGS.add(new ModConfig(spec, modId)); }
}
