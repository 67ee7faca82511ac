// Stand-in for Forge's LivingEvent: living entity events; LivingTickEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.*;

/**
 * Extends Event directly, unlike Forge, where LivingEvent extends EntityEvent.
 */
public class LivingEvent extends Event {
    private final LivingEntity entity;

    public LivingEvent(LivingEntity e) { entity = e; }

    public LivingEntity getEntity() { return entity; }

    @Cancelable
    public static class LivingTickEvent extends LivingEvent { public LivingTickEvent(LivingEntity e) { super(e); } }
}
