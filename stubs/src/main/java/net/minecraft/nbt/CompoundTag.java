// Stand-in for Minecraft's CompoundTag: named typed NBT values, nested tags, UUIDs, copy and binary form.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    public Tag m_128365_(String k, Tag t) { return tags.put(k, t); }
    public void m_128344_(String k, byte v) { tags.put(k, ByteTag.m_128266_(v)); }
    public void m_128405_(String k, int v) { tags.put(k, IntTag.m_128679_(v)); }
    public void m_128350_(String k, float v) { tags.put(k, FloatTag.m_128566_(v)); }
    public void m_128359_(String k, String v) { tags.put(k, StringTag.m_129297_(v)); }
    public void m_128379_(String k, boolean v) { tags.put(k, ByteTag.m_128273_(v)); }
    public void m_128362_(String k, UUID u) {
        long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits();
        tags.put(k, new IntArrayTag(new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
    }
    public boolean m_128403_(String k) { return tags.get(k) instanceof IntArrayTag a && a.m_128648_().length == 4; }
    public UUID m_128342_(String k) {
        if (!m_128403_(k)) throw new IllegalArgumentException("Expected UUID-Tag to be of type IntArrayTag, but found " + tags.get(k));
        int[] a = ((IntArrayTag) tags.get(k)).m_128648_();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
    public boolean m_128441_(String k) { return tags.containsKey(k); }
    private NumericTag num(String k) { return tags.get(k) instanceof NumericTag n ? n : IntTag.m_128679_(0); }
    public byte m_128445_(String k) { return num(k).m_7063_(); }
    public int m_128451_(String k) { return num(k).m_7047_(); }
    public float m_128457_(String k) { return num(k).m_7057_(); }
    public boolean m_128471_(String k) { return m_128445_(k) != 0; }
    public String m_128461_(String k) { return tags.get(k) instanceof StringTag s ? s.m_7916_() : ""; }
    public CompoundTag m_128469_(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String k, int type) { return tags.get(k) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag(); }
    public void m_128473_(String k) { tags.remove(k); }
    public boolean m_128456_() { return tags.isEmpty(); }
    public byte m_7060_() { return 10; }
    public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); tags.forEach((k, t) -> c.tags.put(k, t.m_6426_())); return c; }
    public void m_6434_(DataOutput o) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            o.writeByte(e.getValue().m_7060_());
            o.writeUTF(e.getKey());
            e.getValue().m_6434_(o);
        }
        o.writeByte(0);
    }
    /**
     * Nesting depth and size are not limited here, whereas Minecraft's NBT reader fails on nesting
     * deeper than 512.
     */
    static CompoundTag read(DataInput in) throws IOException {
        CompoundTag c = new CompoundTag();
        for (byte t; (t = in.readByte()) != 0; ) c.tags.put(in.readUTF(), Tag.read(t, in));
        return c;
    }
}
