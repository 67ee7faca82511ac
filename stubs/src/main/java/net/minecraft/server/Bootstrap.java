// Stand-in for Minecraft's Bootstrap: vanilla damage types, items, entity types.
package net.minecraft.server;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {
    public static final RegistryAccess.Host REGISTRY_ACCESS = new RegistryAccess.Host();

    static {
        MappedRegistry<DamageType> r = REGISTRY_ACCESS.registry(Registries.f_268580_);
        for (String s : "generic out_of_world mob_attack player_attack".split(" ")) r.register(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(s)), new DamageType(s));
    }

    /**
     * Only three items and seven entity types are registered here, whereas Minecraft's bootStrap
     * fills every built-in registry and returns at once when called again.
     */
    public static void m_135870_() {
        ForgeRegistries.ITEMS.register(new ResourceLocation("air"), Items.f_41852_);
        ForgeRegistries.ITEMS.register(new ResourceLocation("stick"), new Item(new Item.Properties()));
        ForgeRegistries.ITEMS.register(new ResourceLocation("diamond_sword"), new Item(new Item.Properties()));
        EntityType<?>[] t = {EntityType.f_20532_, EntityType.f_20501_, EntityType.f_20510_, EntityType.f_20549_, EntityType.f_20480_, EntityType.f_20460_, EntityType.f_217015_};
        String[] ids = "player zombie pig bat squid iron_golem warden".split(" ");
        for (int i = 0; i < t.length; i++) ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(ids[i]), t[i]);
    }
}
