// Stand-in for Minecraft's GuiGraphics: prints each draw call (what and where).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
    /**
     * Offsets added to every printed position, in place of the pose translation Minecraft applies.
     */
    public int ox, oy;

    private void p(String what, int x, int y, Object rest) { System.out.println("draw " + what + " " + (x + ox) + " " + (y + oy) + " " + rest); }
    private static String c(int color) { return String.format("color %08X", color); }

    public void m_280163_(ResourceLocation t, int x, int y, float u, float v, int w, int h, int tw, int th) { p("blit " + t, x, y, "uv " + u + " " + v + " size " + w + "x" + h + " tex " + tw + "x" + th); }
    public void m_280218_(ResourceLocation t, int x, int y, int u, int v, int w, int h) { m_280163_(t, x, y, u, v, w, h, 256, 256); }
    public int m_280488_(Font f, String s, int x, int y, int color) { return m_280056_(f, s, x, y, color, true); }
    public int m_280614_(Font f, Component s, int x, int y, int color, boolean shadow) { return m_280056_(f, s.getString(), x, y, color, shadow); }
    public int m_280056_(Font f, String s, int x, int y, int color, boolean shadow) {
        p("string \"" + s + "\"", x, y, c(color) + (shadow ? " shadow" : ""));
        return x + f.m_92895_(s) + (shadow ? 1 : 0);
    }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { p("fill", x1, y1, "to " + (x2 + ox) + " " + (y2 + oy) + " " + c(color)); }
    public void m_280637_(int x, int y, int w, int h, int color) { p("outline", x, y, "size " + w + "x" + h + " " + c(color)); }
    public void m_280203_(ItemStack s, int x, int y) { item("item", s, x, y); }
    public void m_280370_(Font f, ItemStack s, int x, int y) { item("decorations", s, x, y); }
    private void item(String what, ItemStack s, int x, int y) { if (!s.m_41619_()) p(what + " " + ForgeRegistries.ITEMS.getKey(s.m_41720_()), x, y, "count " + s.m_41613_()); }
}
