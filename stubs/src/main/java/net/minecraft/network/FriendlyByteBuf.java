// Stand-in for Minecraft's FriendlyByteBuf: wraps a netty ByteBuf; ints, NBT and Components (as NBT) for real.
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }
    public ByteBuf writeInt(int v) { return source.writeInt(v); }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf m_130083_(Component c) { return m_130079_(((MutableComponent) c).toTag()); }
    public Component m_130238_() { return MutableComponent.fromTag(m_130260_()); }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        try (ByteBufOutputStream o = new ByteBufOutputStream(source)) {
            o.writeByte(tag == null ? 0 : 10);
            if (tag != null) { o.writeUTF(""); tag.m_6434_(o); }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    /**
     * No byte quota applies to this read, whereas Minecraft's readNbt caps it.
     */
    public CompoundTag m_130260_() {
        try (ByteBufInputStream in = new ByteBufInputStream(source)) {
            if (in.readByte() == 0) return null;
            in.readUTF();
            return (CompoundTag) Tag.read((byte) 10, in);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
