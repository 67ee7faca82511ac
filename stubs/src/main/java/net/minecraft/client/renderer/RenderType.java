// Stand-in for Minecraft's RenderType: a named render type.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    private RenderType(String name) { this.name = name; }
    public static RenderType m_234338_(ResourceLocation tex) { return new RenderType("entity_translucent_emissive " + tex); }
    public String toString() { return name; }
}
