// Stand-in for Minecraft's ByteTag: a byte (and boolean) NBT value.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    ByteTag(byte v) { super(1, v); }
    public static ByteTag m_128266_(byte v) { return new ByteTag(v); }
    public static ByteTag m_128273_(boolean v) { return new ByteTag((byte) (v ? 1 : 0)); }
}
