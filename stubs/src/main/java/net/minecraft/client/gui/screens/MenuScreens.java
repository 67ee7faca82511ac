// Stand-in for Minecraft's MenuScreens: menu type -> screen constructor registry.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> c) { SCREENS.put(type, c); }

    /**
     * Returns the screen, null if unregistered, where Minecraft's create opens it itself.
     */
    @SuppressWarnings("unchecked")
    public static Screen create(MenuType<?> type, AbstractContainerMenu menu, Inventory inv, Component title) {
        ScreenConstructor c = SCREENS.get(type);
        return c == null ? null : c.m_96214_(menu, inv, title);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(T menu, Inventory inv, Component title);
    }
}
