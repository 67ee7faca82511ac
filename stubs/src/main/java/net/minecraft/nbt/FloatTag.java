// Stand-in for Minecraft's FloatTag: a float NBT value.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    FloatTag(float v) { super(5, v); }
    public static FloatTag m_128566_(float v) { return new FloatTag(v); }
}
