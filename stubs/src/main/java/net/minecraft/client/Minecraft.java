// Stand-in for Minecraft's Minecraft: the integrated client host (local player, font, window, screen, ticks, render).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.TickEvent;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();
    public LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    private final Window window = new Window();
    private MinecraftServer server;

    public static Minecraft m_91087_() { return INSTANCE; }
    public Window m_91268_() { return window; }
    /**
     * Always 0 here; Minecraft returns the current frame's partial tick.
     */
    public float getPartialTick() { return 0F; }
    public MinecraftServer m_91092_() { return server; }
    public void setServer(MinecraftServer server) { this.server = server; m_91152_(null); f_91074_ = null; }

    public void m_91152_(Screen screen) {
        Screen old = f_91080_;
        f_91080_ = screen;
        if (old != null) old.m_7861_();
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public void setLocalPlayer(ServerPlayer sp) { m_91152_(null); f_91074_ = new LocalPlayer(new ClientLevel(), sp); }

    private ServerPlayer serverPlayer() { return server == null || f_91074_ == null ? null : server.getPlayer(f_91074_.m_20148_()); }

    public void tick() {
        ServerPlayer sp = serverPlayer();
        AbstractContainerMenu s = sp == null ? null : sp.f_36096_, c = f_91074_ == null ? null : f_91074_.f_36096_;
        // Server slot items are copied over when the menu ids match; Minecraft gets them in
        // network packets instead.
        if (s != null && c != null && s.f_38840_ == c.f_38840_)
            for (int i = 0; i < Math.min(s.f_38839_.size(), c.f_38839_.size()); i++) c.f_38839_.get(i).m_5852_(s.f_38839_.get(i).m_7993_().m_41777_());
        EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render() {
        if (f_91074_ == null) return;
        ServerPlayer sp = serverPlayer();
        // Each entity with a renderer is drawn by a newly built renderer; Minecraft builds
        // renderers once and culls by view.
        if (sp != null) for (Entity e : sp.m_9236_().m_6443_(Entity.class, new AABB(-3E7, -3E7, -3E7, 3E7, 3E7, 3E7), x -> true)) {
            EntityRendererProvider p = RENDERERS.get(e.m_6095_());
            if (p == null) continue;
            System.out.println("draw entity " + e.m_7755_().getString() + " " + e.m_20185_() + " " + e.m_20186_() + " " + e.m_20189_());
            ((EntityRenderer) p.m_174009_(new EntityRendererProvider.Context())).m_7392_(e, 0F, 0F, new PoseStack(), MultiBufferSource.PRINT, 0xF000F0);
        }
        PlayerRenderer pr = new PlayerRenderer(new EntityRendererProvider.Context(), false);
        if (!EVENT_BUS.post(new RenderPlayerEvent.Pre(f_91074_, pr))) {
            ModelPart r = pr.m_7200_().f_102811_, l = pr.m_7200_().f_102812_;
            System.out.printf("draw arms right x=%.3f z=%.3f left x=%.3f z=%.3f%n", r.f_104203_, r.f_104205_, l.f_104203_, l.f_104205_);
        }
        GuiGraphics g = new GuiGraphics();
        EVENT_BUS.post(new RenderGuiEvent.Post(g));
        if (f_91080_ != null) f_91080_.m_88315_(g, 0, 0, 0F);
    }
}
