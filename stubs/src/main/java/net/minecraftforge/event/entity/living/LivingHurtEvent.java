// Stand-in for Forge's LivingHurtEvent: before damage (cancelable).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingHurtEvent extends LivingEvent {
    private final DamageSource source;
    /**
     * Final here; Forge's event lets listeners setAmount.
     */
    private final float amount;

    public LivingHurtEvent(LivingEntity e, DamageSource s, float a) { super(e); source = s; amount = a; }

    public DamageSource getSource() { return source; }
    public float getAmount() { return amount; }
}
