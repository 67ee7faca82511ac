// Stand-in for Minecraft's DamageSource: direct and causing entity.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity direct, causing;

    /**
     * The type argument is dropped here, whereas Minecraft's DamageSource keeps it.
     */
    public DamageSource(Holder<DamageType> t, Entity direct, Entity causing) { this.direct = direct; this.causing = causing; }
    public DamageSource(Holder<DamageType> t) { this(t, null, null); }

    public Entity m_7639_() { return causing; }
    public Entity m_7640_() { return direct; }
}
