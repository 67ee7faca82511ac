// Stand-in for Minecraft's AbstractContainerScreen: renders the background, each slot's item, then the labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176, f_97727_ = 166, f_97728_ = 8, f_97729_ = 6, f_97730_ = 8, f_97731_ = 72, f_97735_, f_97736_;
    protected final T f_97732_;
    protected final Component f_169604_ = Component.m_237115_("container.inventory");

    public AbstractContainerScreen(T menu, Inventory inv, Component title) { super(title); f_97732_ = menu; }

    protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }

    /**
     * No slot highlight, carried item or tooltip is drawn here, unlike Minecraft.
     */
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        for (Slot s : f_97732_.f_38839_) g.m_280203_(s.m_7993_(), f_97735_ + s.f_40220_, f_97736_ + s.f_40221_);
        g.ox += f_97735_; g.oy += f_97736_;
        m_280003_(g, mouseX, mouseY);
        g.ox -= f_97735_; g.oy -= f_97736_;
    }

    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        g.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 0x404040, false);
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);
    /**
     * Draws nothing here; Minecraft shows the hovered slot's item tooltip.
     */
    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {}

    public void m_7861_() {
        LocalPlayer p = f_96541_.f_91074_;
        if (p != null && p.f_36096_ == f_97732_) p.m_6915_();
    }
}
