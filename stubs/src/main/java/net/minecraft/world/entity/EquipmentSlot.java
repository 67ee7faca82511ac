// Stand-in for Minecraft's EquipmentSlot: equipment slots.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND }
