// Stand-in for Minecraft's CommandSourceStack: the console source with a permission level; prints replies.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, int permissionLevel) { this.server = server; this.permissionLevel = permissionLevel; }

    public boolean m_6761_(int level) { return permissionLevel >= level; }
    public MinecraftServer m_81377_() { return server; }
    public void m_81352_(Component message) { System.out.println("[console error] " + message.getString()); }
    /**
     * The broadcast flag is ignored; Minecraft also sends the message to operators when it is set.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { System.out.println("[console] " + message.get().getString()); }
}
