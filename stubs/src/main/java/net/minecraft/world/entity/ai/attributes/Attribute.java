// Stand-in for Minecraft's Attribute: attribute with a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double def;

    protected Attribute(String descriptionId, double def) { this.def = def; }

    public double m_22082_() { return def; }
}
