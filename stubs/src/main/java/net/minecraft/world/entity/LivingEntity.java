// Stand-in for Minecraft's LivingEntity: health, attributes, effects, hands; hurt/die post events, a hit
// within invulnerability frames deals only what exceeds the last hit.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, Double> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health, lastHurt;
    protected boolean f_20890_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); setAttributeBase(Attributes.f_22276_, type.maxHealth); health = m_21233_(); }

    public void setAttributeBase(Attribute a, double v) { attributes.put(a, v); }
    public double m_21133_(Attribute a) { return attributes.getOrDefault(a, a.m_22082_()); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21120_(InteractionHand h) { return ItemStack.f_41583_; }
    public final boolean m_7292_(MobEffectInstance i) { effects.put(i.m_19544_(), i); return true; }
    public boolean m_21195_(MobEffect e) { return effects.remove(e) != null; }
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }

    /**
     * This stub has no armor, no absorption and no LivingAttackEvent or LivingDamageEvent;
     * Minecraft's hurt applies armor and absorption, and Forge posts those events too.
     */
    public boolean m_6469_(DamageSource s, float a) {
        boolean frames = f_19802_ > 10;
        if (m_9236_().f_46443_ || !m_6084_() || frames && a <= lastHurt) return false;
        LivingHurtEvent e = new LivingHurtEvent(this, s, frames ? a - lastHurt : a);
        lastHurt = a;
        if (!frames) f_19802_ = 20;
        if (MinecraftForge.EVENT_BUS.post(e) || e.getAmount() <= 0) return false;
        m_21153_(health - e.getAmount());
        if (health <= 0) m_6667_(s);
        return true;
    }

    /**
     * Non-players are removed at once in this stub; in Minecraft the body stays for a death
     * animation before removal.
     */
    public void m_6667_(DamageSource s) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, s)) || m_213877_() || f_20890_) return;
        f_20890_ = true;
        if (!(this instanceof Player)) m_146870_();
    }

    public void m_8119_() {
        if (f_19802_ > 0) f_19802_--;
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        for (MobEffectInstance i : new ArrayList<>(effects.values())) if (!i.tick(this)) effects.remove(i.m_19544_(), i);
    }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag t) {}
    protected void m_7380_(CompoundTag t) {}
    public Packet<ClientGamePacketListener> m_5654_() { return null; }
}
