// Stand-in for Minecraft's Window: a fixed gui-scaled 1920x1080 window.
package com.mojang.blaze3d.platform;

public class Window {
    public int m_85445_() { return 1920; }
    public int m_85446_() { return 1080; }
}
