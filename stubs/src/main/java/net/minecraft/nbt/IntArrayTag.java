// Stand-in for Minecraft's IntArrayTag: an int array NBT value (UUIDs are four ints).
package net.minecraft.nbt;

import java.io.*;

public class IntArrayTag implements Tag {
    private final int[] a;
    public IntArrayTag(int[] a) { this.a = a; }
    public int[] m_128648_() { return a; }
    public byte m_7060_() { return 11; }
    public Tag m_6426_() { return new IntArrayTag(a.clone()); }
    public void m_6434_(DataOutput o) throws IOException { o.writeInt(a.length); for (int i : a) o.writeInt(i); }
}
