// Stand-in for Forge's Dist: the physical side; the host is CLIENT.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT }
