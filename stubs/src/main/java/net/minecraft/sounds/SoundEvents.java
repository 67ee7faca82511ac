// Stand-in for Minecraft's SoundEvents: sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12513_ = new SoundEvent("item.totem.use");
}
