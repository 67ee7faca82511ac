/*
 * Models a short-lived area burst: on its first server tick it hits every living entity near its
 * box except its owner, then removes itself once its age reaches 20. Damage starts from the stored
 * base value. When the owner is a Player, the owner's attack damage attribute is added, and so is
 * a tenth of their total soul energy unless the persistent flag goetygrae_focus_disabled is set.
 * Each target takes 10% of that total through Entityhurt.trulyHurt, then the full amount through
 * the normal hurt call, followed by two particle bursts. Damage, age, the dealt flag and the owner
 * UUID are saved, so a reloaded echo does not strike again.
 */
package com.taldedor.goetygrae.focuscore.entity;

import com.taldedor.goetygrae.SoulEnergyManager;
import com.taldedor.goetygrae.entity.ModEntities;
import com.taldedor.goetygrae.event.Entityhurt;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/**
 * 回声实体 - 对周围目标造成伤害的实体
 * 
 * <p>特点：
 * - 对周围范围内的目标造成一次伤害
 * - 可配置伤害值
 * - 视觉效果（粒子）
 * - 存在 20 tick 后消失
 * 
 * @see ModEntities#ECHO_ENTITY 实体类型注册
 */
public class EchoEntity extends Entity {
    private float damage = 20.0F;
    private int age = 0; // 年龄计时器
    private boolean hasDealtDamage = false;
    private UUID ownerUUID;

    public EchoEntity(EntityType<? extends EchoEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    /**
     * Spawning constructor: it uses the registered echo type, places the entity at the given point
     * and replaces the default base damage of 20.
     */
    public EchoEntity(Level level, double x, double y, double z, float damage) {
        this(ModEntities.ECHO_ENTITY.get(), level);
        m_6034_(x, y, z);
        this.damage = damage;
    }

    @Override
    protected void m_8097_() {
        // 不需要同步数据
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        // Each key is read only if present, so a tag missing a field keeps that field's default
        // (damage 20, age 0, not yet dealt, no owner).
        if (compound.m_128441_("Damage")) {
            this.damage = compound.m_128457_("Damage");
        }
        if (compound.m_128441_("Age")) {
            this.age = compound.m_128451_("Age");
        }
        if (compound.m_128441_("HasDealtDamage")) {
            this.hasDealtDamage = compound.m_128471_("HasDealtDamage");
        }
        if (compound.m_128403_("Owner")) {
            this.ownerUUID = compound.m_128342_("Owner");
        }
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        // These keys must match the ones read on load; the owner is written only when set,
        // matching the UUID check there.
        compound.m_128350_("Damage", this.damage);
        compound.m_128405_("Age", this.age);
        compound.m_128379_("HasDealtDamage", this.hasDealtDamage);
        if (this.ownerUUID != null) {
            compound.m_128362_("Owner", this.ownerUUID);
        }
    }

    /**
     * Only the UUID is stored, so the owner is resolved again on every getOwner call and can come
     * back null.
     */
    public void setOwner(LivingEntity owner) {
        this.ownerUUID = owner.m_20148_();
    }

    /**
     * On a ServerLevel the UUID is looked up among the level's entities and returned only if that
     * entity is living; other levels fall back to the level's own UUID lookup.
     */
    public LivingEntity getOwner() {
        if (this.ownerUUID != null) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                return serverLevel.m_8791_(this.ownerUUID) instanceof LivingEntity owner ? owner : null;
            }
            return this.m_9236_().m_46003_(this.ownerUUID);
        }
        return null;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Returns early on client-side levels, so age counting and damage happen only on the
        // server copy.
        if (this.m_9236_().f_46443_) {
            return;
        }

        // 更新年龄
        this.age++;

        // 第一次 tick 时造成一次伤害
        if (!this.hasDealtDamage && this.age >= 1) {
            // After the increment age is at least 1, so this runs on the first server tick; the
            // flag, which is also saved, keeps it from running again.
            this.dealDamage();
            this.hasDealtDamage = true;
        }

        // 存在 20 tick 后消失
        if (this.age >= 20) {
            // Removal at age 20 gives the echo a lifetime of one second at 20 ticks per second.
            this.m_146870_();
        }
    }


    private void dealDamage() {
        // Candidates touch this entity's box grown by 5 in each direction and must pass the alive
        // check; the filter calls getOwner again for every candidate.
        List<LivingEntity> targets = this.m_9236_().m_6443_(
                LivingEntity.class,
                this.m_20191_().m_82400_(5D),
                entity -> entity != this.getOwner() &&
                        entity.m_6084_()
        );

        LivingEntity owner = this.getOwner();
        // 有主人时使用主人的攻击伤害源，否则使用通用伤害源
        DamageSource damageSource = owner != null ?
                this.m_269291_().m_269333_(owner) :
                this.m_269291_().m_269425_();

        // 基于玩家属性和魂力值计算最终伤害
        float finalDamage = this.damage;
        // Worked example: base 20, attack damage 7 and 150 soul energy give 20 + 7 + 15 = 42.
        if (owner != null && owner instanceof Player player) {
            // 添加攻击伤害
            float attackDamage = (float) owner.m_21133_(Attributes.f_22281_);
            finalDamage += attackDamage;
            
            // 如果启用了魂力伤害加成，添加魂力值 × 0.1
            if (!player.getPersistentData().m_128471_("goetygrae_focus_disabled")) {
                int soulEnergy = SoulEnergyManager.getTotalSoulEnergy(player);
                float soulBonus = soulEnergy * 0.1F;
                finalDamage += soulBonus;
            }
        }

        // With a total of 42, each target takes 4.2 through trulyHurt and then 42 through the
        // normal hurt call.
        for (LivingEntity target : targets) {
            // 先造成最终伤害 10% 的真实伤害
            Entityhurt.trulyHurt(target, damageSource, finalDamage * 0.1f);

            // 再造成完整的普通伤害
            target.m_6469_(damageSource, finalDamage);

            // 造成伤害后添加粒子效果
            // 第一组粒子（30 个）
            for (int i = 0; i < 30; i++) {
                // The ServerLevel cast holds because tick returns before dealDamage on client
                // levels. Each offset is (draw − 0.5) × 1.5, so a draw in [0, 1) lands within
                // ±0.75 of the target's mid-height point.
                double offsetX = (f_19796_.m_188500_() - 0.5) * 1.5;
                double offsetY = (f_19796_.m_188500_() - 0.5) * 1.5;
                double offsetZ = (f_19796_.m_188500_() - 0.5) * 1.5;
                ((ServerLevel) this.m_9236_()).m_8767_(
                        ParticleTypes.f_123771_,
                        target.m_20185_() + offsetX,
                        target.m_20186_() + target.m_20206_() / 2.0 + offsetY,
                        target.m_20189_() + offsetZ,
                        1,
                        0, 0, 0,
                        0);
            }

            // 第二组粒子（15 个）
            for (int i = 0; i < 15; i++) {
                // The second burst uses a factor of 2.0, spreading its particles within ±1.0 of
                // the same point.
                double offsetX = (f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetY = (f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetZ = (f_19796_.m_188500_() - 0.5) * 2.0;
                ((ServerLevel) this.m_9236_()).m_8767_(
                        ParticleTypes.f_123760_,
                        target.m_20185_() + offsetX,
                        target.m_20186_() + target.m_20206_() / 2.0 + offsetY,
                        target.m_20189_() + offsetZ,
                        1,
                        0, 0, 0,
                        0);
            }
        }
    }

    /**
     * Only the base value changes; the owner bonuses are still added when the hit lands, and a
     * change after the first tick no longer affects this echo's hit.
     */
    public void setDamage(float damage) {
        this.damage = damage;
    }

    public float getDamage() {
        return this.damage;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet is used so clients can create this custom entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

}
