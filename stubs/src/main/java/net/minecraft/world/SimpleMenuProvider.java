// Stand-in for Minecraft's SimpleMenuProvider: MenuConstructor plus title.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public final class SimpleMenuProvider implements MenuProvider {
    private final MenuConstructor c;
    private final Component title;

    public SimpleMenuProvider(MenuConstructor c, Component title) { this.c = c; this.title = title; }

    public Component m_5446_() { return title; }
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) { return c.m_7208_(id, inv, p); }
}
