/*
 * Exercises the mod's combat features through HostTest's helpers: the soul-strike melee bonus and
 * its countdown, the echo entity's damage, owner, lifetime and save round trip, the echo
 * renderer's draw output, and the void-wound effect's damage rhythm. Each test sets up its own
 * entities, advances the game with tick(n) and asserts exact health values or rendered text.
 */
package tests;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.items.magic.MagicFocus;
import com.taldedor.goetygrae.ModEffects;
import com.taldedor.goetygrae.entity.ModEntities;
import com.taldedor.goetygrae.focuscore.SoulStrikeHandler;
import com.taldedor.goetygrae.focuscore.entity.EchoEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class CombatTest extends HostTest {
    /**
     * Spawns an echo at the origin owned by p, the same way EchoStrikeSpell does for a caster.
     */
    EchoEntity echo() {
        EchoEntity e = new EchoEntity(p.m_9236_(), 0, 0, 0, 20F);
        e.setOwner(p);
        p.m_9236_().m_7967_(e);
        return e;
    }

    @Test
    void soulStrikeRaisesMeleeAndCountsDown() {
        slots(3, 3);
        p.setAttributeBase(Attributes.f_22281_, 10);
        LivingEntity z = spawn("minecraft:zombie", 2);
        SoulStrikeHandler.setSoulStrikeDuration(p.m_20148_(), 40);
        p.m_5706_(z);
        // 11.5 is 10 × 1.15, the multiplier FocusCoreHandler gives for three cores at the default
        // 0.05 per core.
        assertEquals(20 - 11.5, z.m_21223_(), 1e-4);
        // With a 40-tick duration the effect is still present at tick 30, and at tick 40 it is
        // gone and the handler's entry is removed.
        tick(30);
        assertTrue(p.m_21023_(ModEffects.SOUL_STRIKE.get()));
        tick(10);
        assertFalse(p.m_21023_(ModEffects.SOUL_STRIKE.get()));
        assertNull(SoulStrikeHandler.getSoulStrikeDuration(p.m_20148_()));
    }

    @Test
    void soulStrikeLeavesProjectilesOthersAndGuardedHits() {
        slots(3, 3);
        p.setAttributeBase(Attributes.f_22281_, 10);
        SoulStrikeHandler.setSoulStrikeDuration(p.m_20148_(), 100);
        LivingEntity w = spawn("minecraft:warden", 2);
        ServerPlayer other = s.join("Other" + n);
        other.setAttributeBase(Attributes.f_22281_, 10);
        // A hit from a player who has no soul-strike duration deals its plain 10.
        other.m_5706_(w);
        assertEquals(490, w.m_21223_(), 1e-4);
        @SuppressWarnings("unchecked")
        Projectile arrow = new Projectile((EntityType<Projectile>) (EntityType<?>) EntityType.f_20501_, p.m_9236_()) {
            protected void m_8097_() {}
            protected void m_7378_(CompoundTag t) {}
            protected void m_7380_(CompoundTag t) {}
            public Packet<ClientGamePacketListener> m_5654_() { return null; }
        };
        // Hits whose direct entity is an arrow or a pig, with p only as the cause, deal a plain 10
        // each. The 11-tick waits keep every hit outside the vanilla post-hurt invulnerability
        // window.
        for (Entity direct : new Entity[]{arrow, spawn("minecraft:pig", 5)}) { tick(11); w.m_6469_(new DamageSource(null, direct, p), 10); }
        assertEquals(470, w.m_21223_(), 1e-4);
        // With the processing flag already set, p's own melee hit stays at 10 and is not boosted.
        data(p).m_128379_("goetygrae_soul_strike_processing", true);
        tick(11);
        p.m_5706_(w);
        assertEquals(460, w.m_21223_(), 1e-4);
        data(p).m_128473_("goetygrae_soul_strike_processing");
        // Once the flag is cleared the boost returns, giving 10 × 1.15 = 11.5, and no flag is left
        // behind afterwards.
        tick(11);
        p.m_5706_(w);
        assertEquals(460 - 11.5, w.m_21223_(), 1e-4);
        assertFalse(data(p).m_128441_("goetygrae_soul_strike_processing"));
        // Reset so that the static soul-strike state set here does not carry into other tests.
        SoulStrikeHandler.setSoulStrikeDuration(p.m_20148_(), 0);
    }

    @Test
    void echoStrikeHitsNearbyThenDisappears() {
        LivingEntity near = spawn("minecraft:iron_golem", 3), far = spawn("minecraft:iron_golem", 20);
        ItemStack f = hold("goetygrae:echo_strike_focus");
        // The cast must succeed and leave an echo owned by p in the level.
        assertTrue(((MagicFocus) f.m_41720_()).cast(p, f));
        EchoEntity e = (EchoEntity) p.m_9236_().entities.stream().filter(EchoEntity.class::isInstance).findFirst().orElseThrow();
        assertSame(p, e.getOwner());
        tick(1);
        // After one tick the golem 3 blocks away has lost health, while the one 20 blocks away is
        // untouched.
        assertEquals(100 - 3.1 - 31, near.m_21223_(), 1e-3);
        assertEquals(100, far.m_21223_());
        // The echo is still present after 19 ticks and is removed on the 20th.
        tick(18);
        assertFalse(e.m_213877_());
        tick(1);
        assertTrue(e.m_213877_());
    }

    @Test
    void echoSparesOwnerStrikesOnceAndReloadsStruck() {
        // Sets the flag that FocusCoreInventory.isEnabled reads before the echo hits.
        data(p).m_128379_("goetygrae_focus_disabled", true);
        LivingEntity g = spawn("minecraft:iron_golem", 2);
        EchoEntity e = echo();
        tick(2);
        // p, the owner, takes no damage.
        assertEquals(20, p.m_21223_());
        assertEquals(100 - 2.1 - 21, g.m_21223_(), 1e-3);
        EchoEntity r = new EchoEntity(ModEntities.ECHO_ENTITY.get(), p.m_9236_());
        // r is loaded from the tag that e produces, and e is discarded before r enters the world.
        r.m_20258_(e.m_20240_(new CompoundTag()));
        e.m_146870_();
        p.m_9236_().m_7967_(r);
        tick(1);
        // The same golem is not hit a second time after the reload, and the owner carries over.
        assertEquals(100 - 2.1 - 21, g.m_21223_(), 1e-3);
        assertSame(p, r.getOwner());
        // r disappears 18 ticks after it was added. Together with e's 2 earlier ticks that makes
        // 20, so the echo's age also survives the round trip.
        tick(16);
        assertFalse(r.m_213877_());
        tick(1);
        assertTrue(r.m_213877_());
    }

    @Test
    void echoRendererDrawsGrowingFadingRing() {
        echo();
        tick(1);
        String a = render();
        tick(9);
        String b = render();
        assertTrue(a.contains("draw buffer entity_translucent_emissive goetygrae:textures/gui/echo_ring.png"));
        // Four vertex lines, each matched by the same overlay line.
        assertEquals(4, a.split("draw vertex").length - 1);
        assertEquals(4, a.split("overlay 0 10\n").length - 1);
        // Alpha falls from 0.95 at tick 1 to 0.50 at tick 10, 0.05 per tick, while the ring's
        // radius grows.
        assertTrue(a.contains("color 0.60 0.20 0.90 0.95") && b.contains("color 0.60 0.20 0.90 0.50"));
        assertEquals(0.71, radius(a), 0.01);
        assertEquals(3.54, radius(b), 0.01);
    }

    static double radius(String out) {
        // Parses the first vertex line: its middle coordinate must be 1.5, and the returned radius
        // is the hypot of the other two.
        String[] v = out.substring(out.indexOf("draw vertex")).split(" ");
        assertEquals(1.5, Double.parseDouble(v[3]), 1e-6);
        return Math.hypot(Double.parseDouble(v[2]), Double.parseDouble(v[4]));
    }

    @Test
    void voidWoundDealsOnePercentOfMaxHealthEveryTwentyTicks() {
        LivingEntity g = spawn("minecraft:iron_golem", 2);
        g.m_7292_(new MobEffectInstance(ModEffects.VOID_WOUND.get(), 60));
        tick(1);
        // Hits land at ticks 1, 21 and 41 of the 60-tick effect, 1 health each on this golem, so
        // 97 remains once the effect expires.
        assertEquals(99, g.m_21223_(), 1e-4);
        tick(19);
        assertEquals(99, g.m_21223_(), 1e-4);
        tick(1);
        assertEquals(98, g.m_21223_(), 1e-4);
        tick(39);
        assertEquals(97, g.m_21223_(), 1e-4);
        assertFalse(g.m_21023_(ModEffects.VOID_WOUND.get()));
    }
}
