// Stand-in for Minecraft's IntTag: an int NBT value.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    IntTag(int v) { super(3, v); }
    public static IntTag m_128679_(int v) { return new IntTag(v); }
}
