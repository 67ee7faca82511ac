// Stand-in for Forge's Dist: physical sides; the host is CLIENT.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
