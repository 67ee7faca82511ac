// Stand-in for Minecraft's Button: the type only (the mod declares an unused field of it).
package net.minecraft.client.gui.components;

public class Button {}
