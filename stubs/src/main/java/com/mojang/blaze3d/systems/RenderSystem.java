// Stand-in for Minecraft's RenderSystem: blend does nothing, the shader colour is printed.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void setShaderColor(float r, float g, float b, float a) { System.out.println("draw shaderColor " + r + " " + g + " " + b + " " + a); }
}
