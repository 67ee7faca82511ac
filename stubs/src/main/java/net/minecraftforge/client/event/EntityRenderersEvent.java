// Stand-in for Forge's EntityRenderersEvent: RegisterRenderers stores providers in the host client.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        /**
         * Forge passes the provider to EntityRenderers.register; this stub stores it in
         * Minecraft.RENDERERS instead.
         */
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { Minecraft.RENDERERS.put(type, provider); }
    }
}
