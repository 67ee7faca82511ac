/*
 * Declares the mod's deferred register for entity types under the goetygrae namespace, holding one
 * entry, the echo entity built from EchoEntity's constructor in the MISC category. register hooks
 * that deferred register onto an event bus so the entity type is added when the registry events
 * fire.
 */
package com.taldedor.goetygrae.entity;

import com.taldedor.goetygrae.focuscore.entity.EchoEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    // 实体类型的延迟注册器
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = 
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "goetygrae");
    
    // 注册回响实体
    public static final RegistryObject<EntityType<EchoEntity>> ECHO_ENTITY = 
            ENTITY_TYPES.register("echo_entity", 
                    () -> EntityType.Builder.<EchoEntity>m_20704_(EchoEntity::new, MobCategory.MISC)
                            .m_20699_(3.0F, 3.0F)
                            .m_20702_(10)
                            .m_20717_(1)
                            .m_20712_("echo_entity"));

    /**
     * Must be called with the mod event bus during mod setup. Until then, ECHO_ENTITY holds no
     * registered type.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
