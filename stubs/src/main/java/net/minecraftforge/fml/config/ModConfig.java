// Stand-in for Forge's ModConfig: a registered config spec of a mod.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { COMMON }
    private final ForgeConfigSpec spec;
    private final String modId;

    public ModConfig(ForgeConfigSpec spec, String modId) { this.spec = spec; this.modId = modId; }
    public ForgeConfigSpec getSpec() { return spec; }
    public String getModId() { return modId; }
}
