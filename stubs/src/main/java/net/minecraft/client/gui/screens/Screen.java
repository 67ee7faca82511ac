// Stand-in for Minecraft's Screen: title, size and font; init on being set.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_;
    public int f_96543_, f_96544_;
    protected Minecraft f_96541_;
    protected Font f_96547_;

    protected Screen(Component title) { f_96539_ = title; }

    public final void m_6575_(Minecraft mc, int w, int h) { f_96541_ = mc; f_96547_ = mc.f_91062_; f_96543_ = w; f_96544_ = h; m_7856_(); }
    protected void m_7856_() {}
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}
    /**
     * A flat fill; Minecraft draws a gradient, or dirt without a level.
     */
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }
    public void m_7861_() {}
}
