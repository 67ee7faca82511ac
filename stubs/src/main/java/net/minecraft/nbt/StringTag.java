// Stand-in for Minecraft's StringTag: a string NBT value.
package net.minecraft.nbt;

import java.io.*;

public class StringTag implements Tag {
    private final String s;
    StringTag(String s) { this.s = s; }
    public static StringTag m_129297_(String s) { return new StringTag(s); }
    public byte m_7060_() { return 8; }
    public Tag m_6426_() { return this; }
    public void m_6434_(DataOutput o) throws IOException { o.writeUTF(s); }
    public String m_7916_() { return s; }
}
