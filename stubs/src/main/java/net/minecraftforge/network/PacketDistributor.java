// Stand-in for Forge's PacketDistributor: PLAYER targets one player by UUID.
package net.minecraftforge.network;

import java.util.UUID;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    /**
     * Only PLAYER; Forge also defines ALL, SERVER and more.
     */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(((ServerPlayer) input.get()).m_20148_()); }

    public static class PacketTarget {
        public final UUID player;
        PacketTarget(UUID player) { this.player = player; }
    }
}
