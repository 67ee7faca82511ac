// Stand-in for Minecraft's NumericTag: an immutable number tag (byte 1, int 3, float 5) read as any numeric type.
package net.minecraft.nbt;

import java.io.*;

public abstract class NumericTag implements Tag {
    private final byte id;
    private final Number v;
    NumericTag(int id, Number v) { this.id = (byte) id; this.v = v; }
    public int m_7047_() { return v.intValue(); }
    public byte m_7063_() { return v.byteValue(); }
    public float m_7057_() { return v.floatValue(); }
    public byte m_7060_() { return id; }
    public Tag m_6426_() { return this; }
    public void m_6434_(DataOutput o) throws IOException {
        if (id == 1) o.writeByte(v.byteValue()); else if (id == 3) o.writeInt(v.intValue()); else o.writeFloat(v.floatValue());
    }
}
