// Stand-in for Minecraft's ListTag: a list of NBT values of one type.
package net.minecraft.nbt;

import java.io.*;
import java.util.ArrayList;

/**
 * Tags of any type can be added here, whereas Minecraft's ListTag rejects a tag whose type differs
 * from its elements.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public byte m_7264_() { return isEmpty() ? 0 : get(0).m_7060_(); }
    public byte m_7060_() { return 9; }
    public ListTag m_6426_() { ListTag l = new ListTag(); forEach(t -> l.add(t.m_6426_())); return l; }

    public void m_6434_(DataOutput o) throws IOException {
        o.writeByte(m_7264_());
        o.writeInt(size());
        for (Tag t : this) t.m_6434_(o);
    }

    static ListTag read(DataInput in) throws IOException {
        ListTag l = new ListTag();
        byte t = in.readByte();
        for (int n = in.readInt(); n > 0; n--) l.add(Tag.read(t, in));
        return l;
    }
}
