// Stand-in for Minecraft's ServerPlayer: server player; system messages print as chat.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, UUID uuid, String name) { super(level, uuid, name); }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    public void m_213846_(Component message) { m_5661_(message, false); }
}
