// Stand-in for Minecraft's MenuType: makes menus (Forge: with extra data).
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final IContainerFactory<T> c;

    public MenuType(IContainerFactory<T> c) { this.c = c; }

    public T create(int id, Inventory inv, FriendlyByteBuf buf) { return c.create(id, inv, buf); }

    /**
     * No create method here, unlike Minecraft's.
     */
    public interface MenuSupplier<T extends AbstractContainerMenu> {}
}
