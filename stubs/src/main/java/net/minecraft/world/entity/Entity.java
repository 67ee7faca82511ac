// Stand-in for Minecraft's Entity: id, UUID, level, position, box, removal, saving, persistent data.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    private static int nextId;
    private int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private boolean removed, shift;
    private CompoundTag data;
    public int f_19797_, f_19802_;
    public boolean f_19794_;
    public final RandomSource f_19796_ = RandomSource.m_216327_();

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); }

    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID u) { uuid = u; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public void setLevel(Level l) { level = l; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_20206_() { return type.m_20679_(); }
    public AABB m_20191_() { double w = type.m_20678_() / 2.0; return new AABB(x - w, y, z - w, x + w, y + type.m_20679_(), z + w); }
    public Component m_7755_() { return type.m_20676_(); }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public boolean m_6144_() { return shift; }
    public void m_20260_(boolean b) { shift = b; }
    public void m_213846_(Component c) {}
    /**
     * This does nothing here, whereas Minecraft's Entity.tick runs baseTick for fire, air and
     * portal handling.
     */
    public void m_8119_() {}
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    public boolean m_6469_(DamageSource s, float a) { return false; }
    public CompoundTag getPersistentData() { return data == null ? data = new CompoundTag() : data; }
    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag t);
    protected abstract void m_7380_(CompoundTag t);
    public abstract Packet<ClientGamePacketListener> m_5654_();

    /**
     * Only the UUID, persistent data and subclass fields are written here, whereas Minecraft's
     * saveWithoutId also writes position, motion and rotation, which its load reads back.
     */
    public CompoundTag m_20240_(CompoundTag t) { t.m_128362_("UUID", uuid); if (data != null) t.m_128365_("ForgeData", data.m_6426_()); m_7380_(t); return t; }

    public void m_20258_(CompoundTag t) {
        if (t.m_128403_("UUID")) uuid = t.m_128342_("UUID");
        if (t.m_128441_("ForgeData")) data = t.m_128469_("ForgeData").m_6426_();
        m_7378_(t);
    }
}
