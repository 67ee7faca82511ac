// Stand-in for Minecraft's ServerLevel: ticks entities, finds one by UUID; particles are not drawn.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.UUID;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    /**
     * Nothing is sent and n comes back unchanged, whereas Minecraft returns how many players
     * received the particles.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int n, double dx, double dy, double dz, double speed) { return n; }

    public Entity m_8791_(UUID id) {
        for (Entity e : entities) if (e.m_20148_().equals(id)) return e;
        return null;
    }

    public void tick() {
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) { e.f_19797_++; e.m_8119_(); }
        entities.removeIf(Entity::m_213877_);
    }
}
