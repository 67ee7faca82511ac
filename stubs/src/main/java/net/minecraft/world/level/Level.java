// Stand-in for Minecraft's Level: entities and queries, printed sounds, registries.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.Bootstrap;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources(m_9598_());

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }
    public RegistryAccess m_9598_() { return Bootstrap.REGISTRY_ACCESS; }
    public DamageSources m_269111_() { return damageSources; }
    public boolean m_7967_(Entity e) { e.setLevel(this); return entities.add(e); }
    /**
     * Prints the sound and position here instead of playing it; Minecraft sends it to nearby
     * players.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent s, SoundSource src, float vol, float pitch) { System.out.printf("sound %s %s %.2f %.2f %.2f%n", s, src, x, y, z); }

    public <T extends Entity> List<T> m_6443_(Class<T> c, AABB box, Predicate<? super T> p) {
        return entities.stream().filter(e -> c.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)).map(c::cast).filter(p).collect(java.util.stream.Collectors.toList());
    }

    public Player m_46003_(UUID id) {
        for (Entity e : entities) if (e instanceof Player p && p.m_20148_().equals(id)) return p;
        return null;
    }
}
