// Stand-in for Minecraft's MinecraftServer: host: levels, players, commands, ticks.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.*;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(), nether = new ServerLevel();
    private final Commands commands = new Commands();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Minecraft mc = Minecraft.m_91087_();

    public MinecraftServer() { MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_())); mc.setServer(this); }

    public Commands m_129892_() { return commands; }
    public ServerPlayer getPlayer(UUID id) { return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); }
    public ServerPlayer getPlayerByName(String n) { return players.stream().filter(p -> p.m_7755_().getString().equals(n)).findFirst().orElse(null); }
    public boolean useItem(ServerPlayer p, InteractionHand h) { return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, h)); }
    public void tick() { overworld.tick(); nether.tick(); mc.tick(); }

    public ServerPlayer join(String name) {
        ServerPlayer p = getPlayerByName(name);
        if (p == null) {
            p = new ServerPlayer(overworld, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
            overworld.m_7967_(p);
            players.add(p);
        }
        if (mc.f_91074_ == null || mc.f_91074_.m_20148_().equals(p.m_20148_())) mc.setLocalPlayer(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }

    public ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer p = new ServerPlayer(overworld, old.m_20148_(), old.m_7755_().getString());
        p.m_20234_(old.m_19879_());
        // Always posts Clone with wasDeath true; Forge passes false when the player returns from
        // the End.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old, true));
        old.m_146870_();
        old.m_9236_().entities.remove(old);
        players.set(players.indexOf(old), p);
        overworld.m_7967_(p);
        if (mc.f_91074_ != null && mc.f_91074_.m_20148_().equals(p.m_20148_())) mc.setLocalPlayer(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p, false));
        return p;
    }

    public void travel(ServerPlayer p) {
        p.m_9236_().entities.remove(p);
        (p.m_9236_() == overworld ? nether : overworld).m_7967_(p);
        // Only the after-change event is posted here; Forge first posts a cancellable
        // EntityTravelToDimensionEvent.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(p));
    }

    public int runCommand(String cmd) {
        try { return commands.m_82094_().execute(cmd.replaceFirst("^/", ""), new CommandSourceStack(this, 4)); }
        catch (CommandSyntaxException e) { System.out.println("[console error] " + e.getMessage()); return 0; }
    }
}
