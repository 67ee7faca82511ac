// Stand-in for Minecraft's Tag: an NBT value with its type id, copy and binary form.
package net.minecraft.nbt;

import java.io.*;

public interface Tag {
    byte m_7060_();
    Tag m_6426_();
    void m_6434_(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 1 -> ByteTag.m_128266_(in.readByte());
            case 3 -> IntTag.m_128679_(in.readInt());
            case 5 -> FloatTag.m_128566_(in.readFloat());
            case 8 -> StringTag.m_129297_(in.readUTF());
            case 9 -> ListTag.read(in);
            case 10 -> CompoundTag.read(in);
            case 11 -> { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); yield new IntArrayTag(a); }
            // Ids 2, 4, 6, 7 and 12 (short, long, double, byte array, long array) fail here as
            // unknown, whereas Minecraft reads them.
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
