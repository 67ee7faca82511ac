// Stand-in for Minecraft's DamageSources: sources from the damage type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Registry<DamageType> types;

    public DamageSources(RegistryAccess a) { types = a.m_175515_(Registries.f_268580_); }

    private DamageSource of(String id, Entity e) { return new DamageSource(types.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id))), e, e); }
    public DamageSource m_269425_() { return of("generic", null); }
    public DamageSource m_269333_(LivingEntity e) { return of("mob_attack", e); }
    public DamageSource m_269075_(Player p) { return of("player_attack", p); }
}
