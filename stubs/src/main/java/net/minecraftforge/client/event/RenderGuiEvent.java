// Stand-in for Forge's RenderGuiEvent: posted by the host render with its GuiGraphics.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderGuiEvent extends Event {
    private final GuiGraphics g;
    protected RenderGuiEvent(GuiGraphics g) { this.g = g; }
    public GuiGraphics getGuiGraphics() { return g; }

    public static class Post extends RenderGuiEvent { public Post(GuiGraphics g) { super(g); } }
}
